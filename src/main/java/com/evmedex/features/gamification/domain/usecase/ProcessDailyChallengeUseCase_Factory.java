/*
 * Supplies ProcessDailyChallengeUseCase objects to Dagger. create() wraps a repository provider,
 * and each get() pulls a repository from it and passes it through newInstance(), so every call
 * builds a new use case.
 */
package com.evmedex.features.gamification.domain.usecase;

import com.evmedex.features.gamification.domain.repository.DailyChallengeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProcessDailyChallengeUseCase_Factory implements Factory<ProcessDailyChallengeUseCase> {
  private final Provider<DailyChallengeRepository> repositoryProvider;

  private ProcessDailyChallengeUseCase_Factory(
      Provider<DailyChallengeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProcessDailyChallengeUseCase get() {
    // The repository is fetched when get() runs rather than at construction, so the use case
    // receives whatever the provider yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static ProcessDailyChallengeUseCase_Factory create(
      Provider<DailyChallengeRepository> repositoryProvider) {
    return new ProcessDailyChallengeUseCase_Factory(repositoryProvider);
  }

  public static ProcessDailyChallengeUseCase newInstance(DailyChallengeRepository repository) {
    return new ProcessDailyChallengeUseCase(repository);
  }
}
