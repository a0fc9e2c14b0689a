/*
 * Builds NutritionHistorySurveyViewModel instances for Dagger from three use-case providers: one
 * fetches the survey, one computes its score and one saves the history. Each get() call pulls one
 * value from every provider and hands the three to newInstance. newInstance passes them to the
 * view model's constructor in that same order. The providers are only stored at creation and are
 * read inside get(), so whether the use cases are shared or fresh depends on the providers given
 * to create().
 */
package com.evmedex.features.nutrision.presentation.survey;

import com.evmedex.features.nutrision.domain.usecase.CalculateNutritionHistorySurveyScoreUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetNutritionHistorySurveyUseCase;
import com.evmedex.features.nutrision.domain.usecase.SaveNutritionHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionHistorySurveyViewModel_Factory implements Factory<NutritionHistorySurveyViewModel> {
  private final Provider<GetNutritionHistorySurveyUseCase> getNutritionHistorySurveyUseCaseProvider;

  private final Provider<CalculateNutritionHistorySurveyScoreUseCase> calculateNutritionHistorySurveyUseCaseProvider;

  private final Provider<SaveNutritionHistoryUseCase> saveNutritionHistoryUseCaseProvider;

  private NutritionHistorySurveyViewModel_Factory(
      Provider<GetNutritionHistorySurveyUseCase> getNutritionHistorySurveyUseCaseProvider,
      Provider<CalculateNutritionHistorySurveyScoreUseCase> calculateNutritionHistorySurveyUseCaseProvider,
      Provider<SaveNutritionHistoryUseCase> saveNutritionHistoryUseCaseProvider) {
    this.getNutritionHistorySurveyUseCaseProvider = getNutritionHistorySurveyUseCaseProvider;
    this.calculateNutritionHistorySurveyUseCaseProvider = calculateNutritionHistorySurveyUseCaseProvider;
    this.saveNutritionHistoryUseCaseProvider = saveNutritionHistoryUseCaseProvider;
  }

  @Override
  public NutritionHistorySurveyViewModel get() {
    // The providers are read in constructor order. If one of them throws, get() fails before any
    // view model is built.
    return newInstance(getNutritionHistorySurveyUseCaseProvider.get(), calculateNutritionHistorySurveyUseCaseProvider.get(), saveNutritionHistoryUseCaseProvider.get());
  }

  /**
   * This is the only way to build the factory, since the constructor is private. It stores the
   * three providers without calling them.
   */
  public static NutritionHistorySurveyViewModel_Factory create(
      Provider<GetNutritionHistorySurveyUseCase> getNutritionHistorySurveyUseCaseProvider,
      Provider<CalculateNutritionHistorySurveyScoreUseCase> calculateNutritionHistorySurveyUseCaseProvider,
      Provider<SaveNutritionHistoryUseCase> saveNutritionHistoryUseCaseProvider) {
    return new NutritionHistorySurveyViewModel_Factory(getNutritionHistorySurveyUseCaseProvider, calculateNutritionHistorySurveyUseCaseProvider, saveNutritionHistoryUseCaseProvider);
  }

  public static NutritionHistorySurveyViewModel newInstance(
      GetNutritionHistorySurveyUseCase getNutritionHistorySurveyUseCase,
      CalculateNutritionHistorySurveyScoreUseCase calculateNutritionHistorySurveyUseCase,
      SaveNutritionHistoryUseCase saveNutritionHistoryUseCase) {
    return new NutritionHistorySurveyViewModel(getNutritionHistorySurveyUseCase, calculateNutritionHistorySurveyUseCase, saveNutritionHistoryUseCase);
  }
}
