/*
 * Supplies KeyModule's boolean key-set entry as a Dagger factory. create returns one shared
 * instance held by a nested holder class. Each get() delegates to provide, which forwards to
 * KeyModule.provide and boxes its true result.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.recommendation;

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
