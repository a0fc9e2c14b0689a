/*
 * Adapts KeyModule.provide() to a Dagger Factory<Boolean>. get() boxes the value returned by
 * provide(), which forwards to the module. create() hands out a single shared instance, stored in
 * a nested holder class.
 */
package com.evmedex.features.home.presentation.environment.recommendation;

import dagger.internal.Factory;

public final class ELearningRecommendationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ELearningRecommendationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ELearningRecommendationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder the first time create() reads INSTANCE, which gives lazy,
   * thread-safe creation of the shared factory.
   */
  private static final class InstanceHolder {
    static final ELearningRecommendationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ELearningRecommendationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
