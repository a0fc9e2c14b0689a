/*
 * Builds SubmitNutritionProfileDayUseCase from a history repository provider. get resolves the
 * provider and delegates to newInstance, so both paths construct the use case the same way.
 */
package com.evmedex.features.nutritionprofile.domain.usecase;

import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubmitNutritionProfileDayUseCase_Factory implements Factory<SubmitNutritionProfileDayUseCase> {
  private final Provider<NutritionProfileHistoryRepository> historyRepoProvider;

  private SubmitNutritionProfileDayUseCase_Factory(
      Provider<NutritionProfileHistoryRepository> historyRepoProvider) {
    this.historyRepoProvider = historyRepoProvider;
  }

  @Override
  public SubmitNutritionProfileDayUseCase get() {
    // Fetches the repository at call time. Any exception the provider raises propagates out of
    // get, and no use case is built.
    return newInstance(historyRepoProvider.get());
  }

  public static SubmitNutritionProfileDayUseCase_Factory create(
      Provider<NutritionProfileHistoryRepository> historyRepoProvider) {
    return new SubmitNutritionProfileDayUseCase_Factory(historyRepoProvider);
  }

  public static SubmitNutritionProfileDayUseCase newInstance(
      NutritionProfileHistoryRepository historyRepo) {
    return new SubmitNutritionProfileDayUseCase(historyRepo);
  }
}
