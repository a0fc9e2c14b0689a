/*
 * Exposes KeyModule.provide as a Dagger Factory, so get always yields true. create hands out one
 * shared, stateless instance kept in a nested holder class, which the JVM initializes on the first
 * call to create.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.nutrition;

import dagger.internal.Factory;

public final class NutritionSurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NutritionSurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NutritionSurveyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NutritionSurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NutritionSurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
