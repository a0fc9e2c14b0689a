/*
 * Builds RecommendationScreenViewModel objects for Dagger and Hilt from three use cases: a
 * GetSurveyResultUseCase, a GetLastSurveyHistoryUseCase and an UpdateSurveyUseCase. create keeps
 * one provider per dependency without resolving any of them. get() resolves all three and hands
 * them to newInstance, which calls the view model constructor. Each get() therefore gives a new
 * view model, and any exception thrown while resolving a provider leaves get() before construction
 * starts.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.recommendation;

import com.evmedex.mhf.features.assessments.domain.usecases.GetLastSurveyHistoryUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.GetSurveyResultUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.UpdateSurveyUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecommendationScreenViewModel_Factory implements Factory<RecommendationScreenViewModel> {
  /**
   * Typed as GetSurveyResultUseCase; this provider fills the first constructor argument.
   */
  private final Provider<GetSurveyResultUseCase> getPrimarySurveyResultUseCaseProvider;

  private final Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider;

  private final Provider<UpdateSurveyUseCase> updateSurveyResultUseCaseProvider;

  private RecommendationScreenViewModel_Factory(
      Provider<GetSurveyResultUseCase> getPrimarySurveyResultUseCaseProvider,
      Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider,
      Provider<UpdateSurveyUseCase> updateSurveyResultUseCaseProvider) {
    this.getPrimarySurveyResultUseCaseProvider = getPrimarySurveyResultUseCaseProvider;
    this.getLastSurveyHistoryUseCaseProvider = getLastSurveyHistoryUseCaseProvider;
    this.updateSurveyResultUseCaseProvider = updateSurveyResultUseCaseProvider;
  }

  @Override
  public RecommendationScreenViewModel get() {
    // Arguments are evaluated left to right, so the survey result use case is resolved first, then
    // the history use case, then the update use case, matching constructor order.
    return newInstance(getPrimarySurveyResultUseCaseProvider.get(), getLastSurveyHistoryUseCaseProvider.get(), updateSurveyResultUseCaseProvider.get());
  }

  public static RecommendationScreenViewModel_Factory create(
      Provider<GetSurveyResultUseCase> getPrimarySurveyResultUseCaseProvider,
      Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider,
      Provider<UpdateSurveyUseCase> updateSurveyResultUseCaseProvider) {
    return new RecommendationScreenViewModel_Factory(getPrimarySurveyResultUseCaseProvider, getLastSurveyHistoryUseCaseProvider, updateSurveyResultUseCaseProvider);
  }

  public static RecommendationScreenViewModel newInstance(
      GetSurveyResultUseCase getPrimarySurveyResultUseCase,
      GetLastSurveyHistoryUseCase getLastSurveyHistoryUseCase,
      UpdateSurveyUseCase updateSurveyResultUseCase) {
    return new RecommendationScreenViewModel(getPrimarySurveyResultUseCase, getLastSurveyHistoryUseCase, updateSurveyResultUseCase);
  }
}
