/*
 * Dagger factory for KeyModule's constant. get() and the static provide() both delegate to
 * KeyModule.provide(), so they return true, and create() returns one shared instance.
 */
package com.evmedex.features.nutrision.presentation.result;

import dagger.internal.Factory;

public final class NutritionResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NutritionResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NutritionResultViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final NutritionResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NutritionResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
