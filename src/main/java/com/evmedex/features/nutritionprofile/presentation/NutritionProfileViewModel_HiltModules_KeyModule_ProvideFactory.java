/*
 * Wraps KeyModule.provide as a Dagger Factory. Both get and the static provide delegate to it, so
 * both always return true.
 */
package com.evmedex.features.nutritionprofile.presentation;

import dagger.internal.Factory;

public final class NutritionProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NutritionProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NutritionProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first call to create, so the JVM builds the shared
   * instance lazily and exactly once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final NutritionProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NutritionProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
