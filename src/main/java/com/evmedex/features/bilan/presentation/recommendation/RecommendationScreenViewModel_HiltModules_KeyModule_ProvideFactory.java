/*
 * Exposes KeyModule's key-set flag as a Factory. create() always returns the single instance in
 * InstanceHolder, initialised on first access to that holder. get() returns KeyModule.provide()'s
 * true boxed as Boolean, so the factory holds no state.
 */
package com.evmedex.features.bilan.presentation.recommendation;

import dagger.internal.Factory;

public final class RecommendationScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecommendationScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecommendationScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RecommendationScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendationScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
