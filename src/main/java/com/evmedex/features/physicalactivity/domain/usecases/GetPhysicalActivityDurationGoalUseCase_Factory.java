/*
 * Supplies GetPhysicalActivityDurationGoalUseCase objects for Dagger from one
 * PhysicalActivityHistoryRepository provider. create stores the provider, and get() reads it each
 * time and passes the repository through newInstance to the use case constructor, so every call
 * gives a separate use case.
 */
package com.evmedex.features.physicalactivity.domain.usecases;

import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPhysicalActivityDurationGoalUseCase_Factory implements Factory<GetPhysicalActivityDurationGoalUseCase> {
  private final Provider<PhysicalActivityHistoryRepository> physicalActivityHistoryRepositoryProvider;

  private GetPhysicalActivityDurationGoalUseCase_Factory(
      Provider<PhysicalActivityHistoryRepository> physicalActivityHistoryRepositoryProvider) {
    this.physicalActivityHistoryRepositoryProvider = physicalActivityHistoryRepositoryProvider;
  }

  @Override
  public GetPhysicalActivityDurationGoalUseCase get() {
    return newInstance(physicalActivityHistoryRepositoryProvider.get());
  }

  public static GetPhysicalActivityDurationGoalUseCase_Factory create(
      Provider<PhysicalActivityHistoryRepository> physicalActivityHistoryRepositoryProvider) {
    return new GetPhysicalActivityDurationGoalUseCase_Factory(physicalActivityHistoryRepositoryProvider);
  }

  /**
   * Skips the provider entirely, letting code that already holds a history repository build the
   * use case directly.
   */
  public static GetPhysicalActivityDurationGoalUseCase newInstance(
      PhysicalActivityHistoryRepository physicalActivityHistoryRepository) {
    return new GetPhysicalActivityDurationGoalUseCase(physicalActivityHistoryRepository);
  }
}
