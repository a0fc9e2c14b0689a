/*
 * Supplies SaveSurveyAnswerHistory objects to Dagger. The factory holds one CoachingRepository
 * provider, and get reads it on every call and passes the result to newInstance, which runs the
 * constructor.
 */
package com.evmedex.features.coaching.domain.usecase;

import com.evmedex.features.coaching.domain.repository.CoachingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveSurveyAnswerHistory_Factory implements Factory<SaveSurveyAnswerHistory> {
  private final Provider<CoachingRepository> repositoryProvider;

  private SaveSurveyAnswerHistory_Factory(Provider<CoachingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveSurveyAnswerHistory get() {
    // No caching happens here, so every call returns a distinct use case object.
    return newInstance(repositoryProvider.get());
  }

  public static SaveSurveyAnswerHistory_Factory create(
      Provider<CoachingRepository> repositoryProvider) {
    return new SaveSurveyAnswerHistory_Factory(repositoryProvider);
  }

  public static SaveSurveyAnswerHistory newInstance(CoachingRepository repository) {
    return new SaveSurveyAnswerHistory(repository);
  }
}
