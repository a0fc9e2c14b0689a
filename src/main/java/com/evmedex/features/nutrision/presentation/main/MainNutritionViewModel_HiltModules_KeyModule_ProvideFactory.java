/*
 * Supplies Dagger with the key-set value for MainNutritionViewModel by delegating to
 * KeyModule.provide, which always returns true. create returns one shared instance held in
 * InstanceHolder, which the JVM initializes once, on first access.
 */
package com.evmedex.features.nutrision.presentation.main;

import dagger.internal.Factory;

public final class MainNutritionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainNutritionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainNutritionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MainNutritionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainNutritionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
