/*
 * Supplies GetNutritionProfileInterpretationUseCase, which needs no inputs. create returns the
 * single factory owned by InstanceHolder, and get builds a new use case on every call.
 */
package com.evmedex.features.nutritionprofile.domain.usecase;

import dagger.internal.Factory;

public final class GetNutritionProfileInterpretationUseCase_Factory implements Factory<GetNutritionProfileInterpretationUseCase> {
  @Override
  public GetNutritionProfileInterpretationUseCase get() {
    return newInstance();
  }

  public static GetNutritionProfileInterpretationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetNutritionProfileInterpretationUseCase newInstance() {
    return new GetNutritionProfileInterpretationUseCase();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily when InstanceHolder is first touched, which happens only inside create.
     */
    static final GetNutritionProfileInterpretationUseCase_Factory INSTANCE = new GetNutritionProfileInterpretationUseCase_Factory();
  }
}
