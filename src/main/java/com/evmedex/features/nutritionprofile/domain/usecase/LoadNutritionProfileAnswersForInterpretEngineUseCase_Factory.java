/*
 * Builds LoadNutritionProfileAnswersForInterpretEngineUseCase from a provider of the history
 * repository. create stores the provider, get resolves it, and newInstance runs the use case
 * constructor.
 */
package com.evmedex.features.nutritionprofile.domain.usecase;

import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadNutritionProfileAnswersForInterpretEngineUseCase_Factory implements Factory<LoadNutritionProfileAnswersForInterpretEngineUseCase> {
  private final Provider<NutritionProfileHistoryRepository> historyRepoProvider;

  private LoadNutritionProfileAnswersForInterpretEngineUseCase_Factory(
      Provider<NutritionProfileHistoryRepository> historyRepoProvider) {
    this.historyRepoProvider = historyRepoProvider;
  }

  @Override
  public LoadNutritionProfileAnswersForInterpretEngineUseCase get() {
    // The provider is resolved on each call rather than in the constructor, so the factory can
    // exist before the repository binding is asked to produce a value.
    return newInstance(historyRepoProvider.get());
  }

  public static LoadNutritionProfileAnswersForInterpretEngineUseCase_Factory create(
      Provider<NutritionProfileHistoryRepository> historyRepoProvider) {
    return new LoadNutritionProfileAnswersForInterpretEngineUseCase_Factory(historyRepoProvider);
  }

  public static LoadNutritionProfileAnswersForInterpretEngineUseCase newInstance(
      NutritionProfileHistoryRepository historyRepo) {
    return new LoadNutritionProfileAnswersForInterpretEngineUseCase(historyRepo);
  }
}
