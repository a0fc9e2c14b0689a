/*
 * Wraps KeyModule.provide as a Factory<Boolean>, and get always returns true by delegating to it.
 * create hands out one shared instance, kept in a nested holder class that the JVM initializes on
 * first use.
 */
package com.evmedex.features.nutrision.presentation.form;

import dagger.internal.Factory;

public final class FormNutritionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormNutritionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FormNutritionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FormNutritionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormNutritionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
