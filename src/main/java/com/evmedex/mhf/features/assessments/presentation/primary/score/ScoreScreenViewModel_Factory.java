/*
 * Builds ScoreScreenViewModel for the dependency injector from two providers, one for the
 * survey-result use case and one for the last-survey-history use case. create wraps the providers.
 * Each get call resolves both and passes them to newInstance, which calls the constructor.
 * newInstance needs no providers, so it can also build a ViewModel from dependencies that are
 * already available.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.score;

import com.evmedex.mhf.features.assessments.domain.usecases.GetLastSurveyHistoryUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.GetSurveyResultUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScoreScreenViewModel_Factory implements Factory<ScoreScreenViewModel> {
  private final Provider<GetSurveyResultUseCase> getSurveyResultUseCaseProvider;

  private final Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider;

  /**
   * Private, so instances come only from create; the providers are stored without a null check, so
   * a null one fails only when get runs.
   */
  private ScoreScreenViewModel_Factory(
      Provider<GetSurveyResultUseCase> getSurveyResultUseCaseProvider,
      Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider) {
    this.getSurveyResultUseCaseProvider = getSurveyResultUseCaseProvider;
    this.getLastSurveyHistoryUseCaseProvider = getLastSurveyHistoryUseCaseProvider;
  }

  @Override
  public ScoreScreenViewModel get() {
    // Arguments are evaluated left to right, so if the result provider throws, the history
    // provider is never asked.
    return newInstance(getSurveyResultUseCaseProvider.get(), getLastSurveyHistoryUseCaseProvider.get());
  }

  public static ScoreScreenViewModel_Factory create(
      Provider<GetSurveyResultUseCase> getSurveyResultUseCaseProvider,
      Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider) {
    return new ScoreScreenViewModel_Factory(getSurveyResultUseCaseProvider, getLastSurveyHistoryUseCaseProvider);
  }

  public static ScoreScreenViewModel newInstance(GetSurveyResultUseCase getSurveyResultUseCase,
      GetLastSurveyHistoryUseCase getLastSurveyHistoryUseCase) {
    return new ScoreScreenViewModel(getSurveyResultUseCase, getLastSurveyHistoryUseCase);
  }
}
