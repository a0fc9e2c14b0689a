/*
 * Builds SaveNutritionProfileSliderUseCase with the history repository as its single dependency.
 * create wraps the provider, and every get resolves it and constructs a new use case through
 * newInstance.
 */
package com.evmedex.features.nutritionprofile.domain.usecase;

import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveNutritionProfileSliderUseCase_Factory implements Factory<SaveNutritionProfileSliderUseCase> {
  private final Provider<NutritionProfileHistoryRepository> historyRepoProvider;

  /**
   * Private, so instances come only from create, the entry point for wiring code.
   */
  private SaveNutritionProfileSliderUseCase_Factory(
      Provider<NutritionProfileHistoryRepository> historyRepoProvider) {
    this.historyRepoProvider = historyRepoProvider;
  }

  @Override
  public SaveNutritionProfileSliderUseCase get() {
    return newInstance(historyRepoProvider.get());
  }

  public static SaveNutritionProfileSliderUseCase_Factory create(
      Provider<NutritionProfileHistoryRepository> historyRepoProvider) {
    return new SaveNutritionProfileSliderUseCase_Factory(historyRepoProvider);
  }

  public static SaveNutritionProfileSliderUseCase newInstance(
      NutritionProfileHistoryRepository historyRepo) {
    return new SaveNutritionProfileSliderUseCase(historyRepo);
  }
}
