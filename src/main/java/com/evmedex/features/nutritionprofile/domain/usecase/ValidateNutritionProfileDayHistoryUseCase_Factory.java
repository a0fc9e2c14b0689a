/*
 * Supplies ValidateNutritionProfileDayHistoryUseCase, which has no dependencies. create returns
 * one shared factory held in InstanceHolder, and get makes a new use case per call.
 */
package com.evmedex.features.nutritionprofile.domain.usecase;

import dagger.internal.Factory;

public final class ValidateNutritionProfileDayHistoryUseCase_Factory implements Factory<ValidateNutritionProfileDayHistoryUseCase> {
  @Override
  public ValidateNutritionProfileDayHistoryUseCase get() {
    return newInstance();
  }

  public static ValidateNutritionProfileDayHistoryUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateNutritionProfileDayHistoryUseCase newInstance() {
    return new ValidateNutritionProfileDayHistoryUseCase();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which only create triggers.
     */
    static final ValidateNutritionProfileDayHistoryUseCase_Factory INSTANCE = new ValidateNutritionProfileDayHistoryUseCase_Factory();
  }
}
