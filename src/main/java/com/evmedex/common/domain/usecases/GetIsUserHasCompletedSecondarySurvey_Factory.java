/*
 * Supplies GetIsUserHasCompletedSecondarySurvey objects to Dagger from a stored
 * SurveyHistoryRepository provider; get resolves it and passes the repository to newInstance,
 * which invokes the constructor.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.SurveyHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetIsUserHasCompletedSecondarySurvey_Factory implements Factory<GetIsUserHasCompletedSecondarySurvey> {
  /**
   * Held unresolved so the repository is obtained only when get is called, once per call.
   */
  private final Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider;

  private GetIsUserHasCompletedSecondarySurvey_Factory(
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    this.surveyHistoryRepositoryProvider = surveyHistoryRepositoryProvider;
  }

  @Override
  public GetIsUserHasCompletedSecondarySurvey get() {
    return newInstance(surveyHistoryRepositoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory; the provider is
   * kept without being called.
   */
  public static GetIsUserHasCompletedSecondarySurvey_Factory create(
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    return new GetIsUserHasCompletedSecondarySurvey_Factory(surveyHistoryRepositoryProvider);
  }

  public static GetIsUserHasCompletedSecondarySurvey newInstance(
      SurveyHistoryRepository surveyHistoryRepository) {
    return new GetIsUserHasCompletedSecondarySurvey(surveyHistoryRepository);
  }
}
