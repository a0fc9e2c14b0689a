/*
 * Supplies GetIsUserHasCompletedInitialSurvey3Months objects to Dagger: the factory keeps a
 * SurveyHistoryRepository provider, and get resolves it and passes the repository to newInstance,
 * which runs the constructor.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.SurveyHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetIsUserHasCompletedInitialSurvey3Months_Factory implements Factory<GetIsUserHasCompletedInitialSurvey3Months> {
  private final Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider;

  private GetIsUserHasCompletedInitialSurvey3Months_Factory(
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    this.surveyHistoryRepositoryProvider = surveyHistoryRepositoryProvider;
  }

  @Override
  public GetIsUserHasCompletedInitialSurvey3Months get() {
    // Resolves the provider on every call, so no repository is fetched when the factory is
    // created, and each call returns a new use case.
    return newInstance(surveyHistoryRepositoryProvider.get());
  }

  /**
   * Stores the provider as given, without calling it; this is the only public way to obtain the
   * factory.
   */
  public static GetIsUserHasCompletedInitialSurvey3Months_Factory create(
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    return new GetIsUserHasCompletedInitialSurvey3Months_Factory(surveyHistoryRepositoryProvider);
  }

  public static GetIsUserHasCompletedInitialSurvey3Months newInstance(
      SurveyHistoryRepository surveyHistoryRepository) {
    return new GetIsUserHasCompletedInitialSurvey3Months(surveyHistoryRepository);
  }
}
