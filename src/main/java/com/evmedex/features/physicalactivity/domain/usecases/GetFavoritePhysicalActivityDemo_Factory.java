/*
 * Supplies GetFavoritePhysicalActivityDemo use cases for Dagger from a single
 * PhysicalActivityDemoExerciseRepository provider. create stores the provider, and get() reads it
 * on every call and passes the repository to newInstance, which calls the use case constructor. As
 * a result, each get() yields a new use case object.
 */
package com.evmedex.features.physicalactivity.domain.usecases;

import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityDemoExerciseRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetFavoritePhysicalActivityDemo_Factory implements Factory<GetFavoritePhysicalActivityDemo> {
  /**
   * Despite its name, this provider yields the demo exercise repository type, not
   * PhysicalActivityRepository.
   */
  private final Provider<PhysicalActivityDemoExerciseRepository> physicalActivityRepositoryProvider;

  private GetFavoritePhysicalActivityDemo_Factory(
      Provider<PhysicalActivityDemoExerciseRepository> physicalActivityRepositoryProvider) {
    this.physicalActivityRepositoryProvider = physicalActivityRepositoryProvider;
  }

  @Override
  public GetFavoritePhysicalActivityDemo get() {
    return newInstance(physicalActivityRepositoryProvider.get());
  }

  public static GetFavoritePhysicalActivityDemo_Factory create(
      Provider<PhysicalActivityDemoExerciseRepository> physicalActivityRepositoryProvider) {
    return new GetFavoritePhysicalActivityDemo_Factory(physicalActivityRepositoryProvider);
  }

  public static GetFavoritePhysicalActivityDemo newInstance(
      PhysicalActivityDemoExerciseRepository physicalActivityRepository) {
    return new GetFavoritePhysicalActivityDemo(physicalActivityRepository);
  }
}
