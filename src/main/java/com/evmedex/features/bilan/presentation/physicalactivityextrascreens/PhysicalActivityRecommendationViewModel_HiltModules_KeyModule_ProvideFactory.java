/*
 * Supplies KeyModule's key-set flag to the injection graph. create() returns one shared instance
 * held in InstanceHolder, which is created when that holder class is first loaded. get() boxes the
 * true returned by KeyModule.provide().
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens;

import dagger.internal.Factory;

public final class PhysicalActivityRecommendationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhysicalActivityRecommendationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhysicalActivityRecommendationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PhysicalActivityRecommendationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhysicalActivityRecommendationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
