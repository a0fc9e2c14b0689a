/*
 * Dagger factory for KeyModule's constant. get() and the static provide() both delegate to
 * KeyModule.provide() and therefore return true. create() hands out a single shared instance.
 */
package com.evmedex.features.nutrision.presentation.survey;

import dagger.internal.Factory;

public final class NutritionHistorySurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NutritionHistorySurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NutritionHistorySurveyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building that shared instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final NutritionHistorySurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NutritionHistorySurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
