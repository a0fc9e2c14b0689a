/*
 * Supplies GetPhysicalActivityIndicationUseCase objects for Dagger from one
 * PhysicalActivityRepository provider. create saves the provider, and each get() call reads it and
 * passes the repository to newInstance, which calls the use case constructor, yielding a new use
 * case per call.
 */
package com.evmedex.features.physicalactivity.domain.usecases;

import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPhysicalActivityIndicationUseCase_Factory implements Factory<GetPhysicalActivityIndicationUseCase> {
  private final Provider<PhysicalActivityRepository> physicalActivityRepositoryProvider;

  private GetPhysicalActivityIndicationUseCase_Factory(
      Provider<PhysicalActivityRepository> physicalActivityRepositoryProvider) {
    this.physicalActivityRepositoryProvider = physicalActivityRepositoryProvider;
  }

  @Override
  public GetPhysicalActivityIndicationUseCase get() {
    return newInstance(physicalActivityRepositoryProvider.get());
  }

  public static GetPhysicalActivityIndicationUseCase_Factory create(
      Provider<PhysicalActivityRepository> physicalActivityRepositoryProvider) {
    return new GetPhysicalActivityIndicationUseCase_Factory(physicalActivityRepositoryProvider);
  }

  /**
   * Used by get(), and usable on its own when a PhysicalActivityRepository is already available.
   */
  public static GetPhysicalActivityIndicationUseCase newInstance(
      PhysicalActivityRepository physicalActivityRepository) {
    return new GetPhysicalActivityIndicationUseCase(physicalActivityRepository);
  }
}
