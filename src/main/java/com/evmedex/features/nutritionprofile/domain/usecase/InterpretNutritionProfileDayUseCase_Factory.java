/*
 * Builds InterpretNutritionProfileDayUseCase around a provider of
 * GetNutritionProfileInterpretationUseCase. The day-level use case receives the interpretation use
 * case as its one dependency, resolved at each get.
 */
package com.evmedex.features.nutritionprofile.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterpretNutritionProfileDayUseCase_Factory implements Factory<InterpretNutritionProfileDayUseCase> {
  private final Provider<GetNutritionProfileInterpretationUseCase> interpretComponentProvider;

  private InterpretNutritionProfileDayUseCase_Factory(
      Provider<GetNutritionProfileInterpretationUseCase> interpretComponentProvider) {
    this.interpretComponentProvider = interpretComponentProvider;
  }

  @Override
  public InterpretNutritionProfileDayUseCase get() {
    // Resolves the interpretation use case once per call and wraps it in a new day use case.
    // Whether two calls share that dependency depends on the provider given to create.
    return newInstance(interpretComponentProvider.get());
  }

  public static InterpretNutritionProfileDayUseCase_Factory create(
      Provider<GetNutritionProfileInterpretationUseCase> interpretComponentProvider) {
    return new InterpretNutritionProfileDayUseCase_Factory(interpretComponentProvider);
  }

  public static InterpretNutritionProfileDayUseCase newInstance(
      GetNutritionProfileInterpretationUseCase interpretComponent) {
    return new InterpretNutritionProfileDayUseCase(interpretComponent);
  }
}
