/*
 * Supplies SaveButtonActionHistory objects to Dagger. create stores a CoachingRepository provider,
 * and get asks it for a repository each time and hands that to newInstance.
 */
package com.evmedex.features.coaching.domain.usecase;

import com.evmedex.features.coaching.domain.repository.CoachingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveButtonActionHistory_Factory implements Factory<SaveButtonActionHistory> {
  private final Provider<CoachingRepository> repositoryProvider;

  private SaveButtonActionHistory_Factory(Provider<CoachingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveButtonActionHistory get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveButtonActionHistory_Factory create(
      Provider<CoachingRepository> repositoryProvider) {
    return new SaveButtonActionHistory_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a repository that is already at hand, with no provider
   * involved.
   */
  public static SaveButtonActionHistory newInstance(CoachingRepository repository) {
    return new SaveButtonActionHistory(repository);
  }
}
