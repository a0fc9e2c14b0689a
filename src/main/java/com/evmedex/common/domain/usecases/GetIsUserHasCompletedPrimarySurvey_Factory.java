/*
 * Supplies GetIsUserHasCompletedPrimarySurvey objects to Dagger from a SurveyHistoryRepository
 * provider held by the factory; get resolves that provider and hands the repository to newInstance
 * for the constructor.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.SurveyHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetIsUserHasCompletedPrimarySurvey_Factory implements Factory<GetIsUserHasCompletedPrimarySurvey> {
  private final Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider;

  private GetIsUserHasCompletedPrimarySurvey_Factory(
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    this.surveyHistoryRepositoryProvider = surveyHistoryRepositoryProvider;
  }

  @Override
  public GetIsUserHasCompletedPrimarySurvey get() {
    // A new object is constructed on each call, and the factory keeps no reference to earlier
    // results.
    return newInstance(surveyHistoryRepositoryProvider.get());
  }

  public static GetIsUserHasCompletedPrimarySurvey_Factory create(
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    return new GetIsUserHasCompletedPrimarySurvey_Factory(surveyHistoryRepositoryProvider);
  }

  /**
   * Usable without a provider: it takes a ready repository and only forwards it to the
   * constructor.
   */
  public static GetIsUserHasCompletedPrimarySurvey newInstance(
      SurveyHistoryRepository surveyHistoryRepository) {
    return new GetIsUserHasCompletedPrimarySurvey(surveyHistoryRepository);
  }
}
