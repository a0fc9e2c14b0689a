/*
 * Supplies GetPhysicalActivityHistoriesUseCase objects for Dagger from one
 * PhysicalActivityHistoryRepository provider. The provider, fixed at create time, is read on every
 * get() call. The repository it returns goes to newInstance and from there to the use case
 * constructor.
 */
package com.evmedex.features.physicalactivity.domain.usecases;

import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPhysicalActivityHistoriesUseCase_Factory implements Factory<GetPhysicalActivityHistoriesUseCase> {
  private final Provider<PhysicalActivityHistoryRepository> physicalActivityHistoryRepositoryProvider;

  private GetPhysicalActivityHistoriesUseCase_Factory(
      Provider<PhysicalActivityHistoryRepository> physicalActivityHistoryRepositoryProvider) {
    this.physicalActivityHistoryRepositoryProvider = physicalActivityHistoryRepositoryProvider;
  }

  @Override
  public GetPhysicalActivityHistoriesUseCase get() {
    return newInstance(physicalActivityHistoryRepositoryProvider.get());
  }

  /**
   * The only way to obtain this factory from outside, since the constructor is private; it does
   * not call the provider.
   */
  public static GetPhysicalActivityHistoriesUseCase_Factory create(
      Provider<PhysicalActivityHistoryRepository> physicalActivityHistoryRepositoryProvider) {
    return new GetPhysicalActivityHistoriesUseCase_Factory(physicalActivityHistoryRepositoryProvider);
  }

  public static GetPhysicalActivityHistoriesUseCase newInstance(
      PhysicalActivityHistoryRepository physicalActivityHistoryRepository) {
    return new GetPhysicalActivityHistoriesUseCase(physicalActivityHistoryRepository);
  }
}
