/*
 * Supplies GetIsUserHasCompletedInitialSurvey3MonthsFlow objects to Dagger from a stored
 * SurveyHistoryRepository provider; get resolves that provider and passes the repository to
 * newInstance, which calls the constructor.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.SurveyHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetIsUserHasCompletedInitialSurvey3MonthsFlow_Factory implements Factory<GetIsUserHasCompletedInitialSurvey3MonthsFlow> {
  private final Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider;

  private GetIsUserHasCompletedInitialSurvey3MonthsFlow_Factory(
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    this.surveyHistoryRepositoryProvider = surveyHistoryRepositoryProvider;
  }

  @Override
  public GetIsUserHasCompletedInitialSurvey3MonthsFlow get() {
    // Builds a new object on every call; whether results share one repository depends only on what
    // the provider returns.
    return newInstance(surveyHistoryRepositoryProvider.get());
  }

  public static GetIsUserHasCompletedInitialSurvey3MonthsFlow_Factory create(
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    return new GetIsUserHasCompletedInitialSurvey3MonthsFlow_Factory(surveyHistoryRepositoryProvider);
  }

  /**
   * Public entry point for building the object straight from a repository already in hand, without
   * going through a provider.
   */
  public static GetIsUserHasCompletedInitialSurvey3MonthsFlow newInstance(
      SurveyHistoryRepository surveyHistoryRepository) {
    return new GetIsUserHasCompletedInitialSurvey3MonthsFlow(surveyHistoryRepository);
  }
}
