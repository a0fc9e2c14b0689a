/*
 * Supplies GetSurveyAnswerHistory objects to Dagger. create keeps the CoachingRepository provider,
 * and get reads it once per call and passes the repository to newInstance, which calls the
 * constructor.
 */
package com.evmedex.features.coaching.domain.usecase;

import com.evmedex.features.coaching.domain.repository.CoachingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSurveyAnswerHistory_Factory implements Factory<GetSurveyAnswerHistory> {
  private final Provider<CoachingRepository> repositoryProvider;

  private GetSurveyAnswerHistory_Factory(Provider<CoachingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSurveyAnswerHistory get() {
    // No instance is cached here, so two get calls return two distinct use cases.
    return newInstance(repositoryProvider.get());
  }

  public static GetSurveyAnswerHistory_Factory create(
      Provider<CoachingRepository> repositoryProvider) {
    return new GetSurveyAnswerHistory_Factory(repositoryProvider);
  }

  public static GetSurveyAnswerHistory newInstance(CoachingRepository repository) {
    return new GetSurveyAnswerHistory(repository);
  }
}
