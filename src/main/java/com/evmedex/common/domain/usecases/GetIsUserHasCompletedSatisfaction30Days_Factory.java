/*
 * Supplies GetIsUserHasCompletedSatisfaction30Days objects to Dagger: create wraps a
 * SurveyHistoryRepository provider in the factory, and get resolves it and builds the use case
 * through newInstance.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.SurveyHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetIsUserHasCompletedSatisfaction30Days_Factory implements Factory<GetIsUserHasCompletedSatisfaction30Days> {
  private final Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider;

  private GetIsUserHasCompletedSatisfaction30Days_Factory(
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    this.surveyHistoryRepositoryProvider = surveyHistoryRepositoryProvider;
  }

  @Override
  public GetIsUserHasCompletedSatisfaction30Days get() {
    // The repository is fetched at call time, not at factory creation, and every call yields a
    // separate use case object.
    return newInstance(surveyHistoryRepositoryProvider.get());
  }

  public static GetIsUserHasCompletedSatisfaction30Days_Factory create(
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    return new GetIsUserHasCompletedSatisfaction30Days_Factory(surveyHistoryRepositoryProvider);
  }

  /**
   * Forwards a ready repository straight to the constructor; get relies on this method to build
   * each result.
   */
  public static GetIsUserHasCompletedSatisfaction30Days newInstance(
      SurveyHistoryRepository surveyHistoryRepository) {
    return new GetIsUserHasCompletedSatisfaction30Days(surveyHistoryRepository);
  }
}
