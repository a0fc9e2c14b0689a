/*
 * Supplies GetLastSurveyHistoryUseCase objects to Dagger, each built around a SurveyRepository.
 * create stores the provider without resolving it, so the repository is fetched only when get()
 * runs. get() hands the repository to newInstance, which constructs a fresh use case on every
 * call.
 */
package com.evmedex.mhf.features.assessments.domain.usecases;

import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetLastSurveyHistoryUseCase_Factory implements Factory<GetLastSurveyHistoryUseCase> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private GetLastSurveyHistoryUseCase_Factory(
      Provider<SurveyRepository> surveyRepositoryProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public GetLastSurveyHistoryUseCase get() {
    return newInstance(surveyRepositoryProvider.get());
  }

  public static GetLastSurveyHistoryUseCase_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new GetLastSurveyHistoryUseCase_Factory(surveyRepositoryProvider);
  }

  /**
   * Can be called on its own to build the use case from a repository already in hand.
   */
  public static GetLastSurveyHistoryUseCase newInstance(SurveyRepository surveyRepository) {
    return new GetLastSurveyHistoryUseCase(surveyRepository);
  }
}
