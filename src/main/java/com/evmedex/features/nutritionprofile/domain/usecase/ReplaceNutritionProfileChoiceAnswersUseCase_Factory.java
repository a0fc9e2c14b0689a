/*
 * Builds ReplaceNutritionProfileChoiceAnswersUseCase from a history repository provider. create
 * wraps the provider, get fetches the repository, and newInstance passes it to the use case
 * constructor.
 */
package com.evmedex.features.nutritionprofile.domain.usecase;

import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReplaceNutritionProfileChoiceAnswersUseCase_Factory implements Factory<ReplaceNutritionProfileChoiceAnswersUseCase> {
  private final Provider<NutritionProfileHistoryRepository> historyRepoProvider;

  private ReplaceNutritionProfileChoiceAnswersUseCase_Factory(
      Provider<NutritionProfileHistoryRepository> historyRepoProvider) {
    this.historyRepoProvider = historyRepoProvider;
  }

  @Override
  public ReplaceNutritionProfileChoiceAnswersUseCase get() {
    // Makes one provider lookup per call and returns a new use case each time. The factory keeps
    // no reference to earlier results.
    return newInstance(historyRepoProvider.get());
  }

  public static ReplaceNutritionProfileChoiceAnswersUseCase_Factory create(
      Provider<NutritionProfileHistoryRepository> historyRepoProvider) {
    return new ReplaceNutritionProfileChoiceAnswersUseCase_Factory(historyRepoProvider);
  }

  /**
   * Static entry point for callers that already hold a repository. It adds no null check of its
   * own.
   */
  public static ReplaceNutritionProfileChoiceAnswersUseCase newInstance(
      NutritionProfileHistoryRepository historyRepo) {
    return new ReplaceNutritionProfileChoiceAnswersUseCase(historyRepo);
  }
}
