/*
 * Wraps KeyModule's constant true as a Dagger Factory of Boolean. A single instance is created
 * lazily in InstanceHolder and handed out by create, while get and provide forward to
 * KeyModule.provide.
 */
package com.evmedex.features.secondsurvey.presentation.physicalactivity;

import dagger.internal.Factory;

public final class PhysicalActivityRecommendationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhysicalActivityRecommendationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the same instance on every call, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhysicalActivityRecommendationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized by the JVM on first access, so creation is lazy and thread-safe.
     */
    static final PhysicalActivityRecommendationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhysicalActivityRecommendationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
