/*
 * Creates SetSleepRangeUseCase objects for dependency injection. create stores a Provider of
 * SleepActivityRepository. Each get asks that Provider for a repository and passes it to
 * newInstance, which constructs a new use case every time.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases;

import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetSleepRangeUseCase_Factory implements Factory<SetSleepRangeUseCase> {
  private final Provider<SleepActivityRepository> sleepActivityRepositoryProvider;

  private SetSleepRangeUseCase_Factory(
      Provider<SleepActivityRepository> sleepActivityRepositoryProvider) {
    this.sleepActivityRepositoryProvider = sleepActivityRepositoryProvider;
  }

  @Override
  public SetSleepRangeUseCase get() {
    // The repository is looked up on every call, not when create runs, so the Provider's own
    // scoping decides whether use cases share one repository.
    return newInstance(sleepActivityRepositoryProvider.get());
  }

  public static SetSleepRangeUseCase_Factory create(
      Provider<SleepActivityRepository> sleepActivityRepositoryProvider) {
    return new SetSleepRangeUseCase_Factory(sleepActivityRepositoryProvider);
  }

  public static SetSleepRangeUseCase newInstance(SleepActivityRepository sleepActivityRepository) {
    return new SetSleepRangeUseCase(sleepActivityRepository);
  }
}
