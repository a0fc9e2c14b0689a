/*
 * Supplies GetPhysicalActivitiesUseCase objects for Dagger from one PhysicalActivityRepository
 * provider. The provider is kept from create and read on each get() call, and the repository it
 * returns goes to newInstance and then to the use case constructor.
 */
package com.evmedex.features.physicalactivity.domain.usecases;

import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPhysicalActivitiesUseCase_Factory implements Factory<GetPhysicalActivitiesUseCase> {
  private final Provider<PhysicalActivityRepository> physicalActivityRepositoryProvider;

  private GetPhysicalActivitiesUseCase_Factory(
      Provider<PhysicalActivityRepository> physicalActivityRepositoryProvider) {
    this.physicalActivityRepositoryProvider = physicalActivityRepositoryProvider;
  }

  @Override
  public GetPhysicalActivitiesUseCase get() {
    return newInstance(physicalActivityRepositoryProvider.get());
  }

  public static GetPhysicalActivitiesUseCase_Factory create(
      Provider<PhysicalActivityRepository> physicalActivityRepositoryProvider) {
    return new GetPhysicalActivitiesUseCase_Factory(physicalActivityRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository the caller already holds, with no provider
   * involved; get() delegates here.
   */
  public static GetPhysicalActivitiesUseCase newInstance(
      PhysicalActivityRepository physicalActivityRepository) {
    return new GetPhysicalActivitiesUseCase(physicalActivityRepository);
  }
}
