/*
 * Supplies GetPhysicalActivityDemoExerciseCategoryUseCase objects for Dagger from one
 * PhysicalActivityDemoExerciseRepository provider. create keeps the provider in a final field
 * through the private constructor, so the factory's dependency never changes after creation. get()
 * reads the provider on every call and passes the repository to newInstance, which invokes the use
 * case constructor.
 */
package com.evmedex.features.physicalactivity.domain.usecases;

import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityDemoExerciseRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPhysicalActivityDemoExerciseCategoryUseCase_Factory implements Factory<GetPhysicalActivityDemoExerciseCategoryUseCase> {
  private final Provider<PhysicalActivityDemoExerciseRepository> physicalActivityDemoExerciseRepositoryProvider;

  private GetPhysicalActivityDemoExerciseCategoryUseCase_Factory(
      Provider<PhysicalActivityDemoExerciseRepository> physicalActivityDemoExerciseRepositoryProvider) {
    this.physicalActivityDemoExerciseRepositoryProvider = physicalActivityDemoExerciseRepositoryProvider;
  }

  /**
   * Returns a new use case on every call; whether use cases share a repository depends only on
   * what the provider returns.
   */
  @Override
  public GetPhysicalActivityDemoExerciseCategoryUseCase get() {
    return newInstance(physicalActivityDemoExerciseRepositoryProvider.get());
  }

  public static GetPhysicalActivityDemoExerciseCategoryUseCase_Factory create(
      Provider<PhysicalActivityDemoExerciseRepository> physicalActivityDemoExerciseRepositoryProvider) {
    return new GetPhysicalActivityDemoExerciseCategoryUseCase_Factory(physicalActivityDemoExerciseRepositoryProvider);
  }

  public static GetPhysicalActivityDemoExerciseCategoryUseCase newInstance(
      PhysicalActivityDemoExerciseRepository physicalActivityDemoExerciseRepository) {
    return new GetPhysicalActivityDemoExerciseCategoryUseCase(physicalActivityDemoExerciseRepository);
  }
}
