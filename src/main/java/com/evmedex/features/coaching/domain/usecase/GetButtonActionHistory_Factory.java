/*
 * Supplies GetButtonActionHistory objects to Dagger, each built around the CoachingRepository
 * taken from the wrapped provider. create stores the provider, and get reads it and hands the
 * repository to newInstance.
 */
package com.evmedex.features.coaching.domain.usecase;

import com.evmedex.features.coaching.domain.repository.CoachingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetButtonActionHistory_Factory implements Factory<GetButtonActionHistory> {
  private final Provider<CoachingRepository> repositoryProvider;

  private GetButtonActionHistory_Factory(Provider<CoachingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetButtonActionHistory get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetButtonActionHistory_Factory create(
      Provider<CoachingRepository> repositoryProvider) {
    return new GetButtonActionHistory_Factory(repositoryProvider);
  }

  /**
   * newInstance skips the provider, so code that already holds a repository can build the use case
   * directly.
   */
  public static GetButtonActionHistory newInstance(CoachingRepository repository) {
    return new GetButtonActionHistory(repository);
  }
}
