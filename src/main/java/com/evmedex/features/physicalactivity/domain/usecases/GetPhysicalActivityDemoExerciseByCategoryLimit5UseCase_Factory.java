/*
 * Supplies GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase objects for Dagger from two
 * providers, one for PhysicalActivityDemoExerciseRepository and one for GetUserUseCase. create
 * stores both through the private constructor. Each get() call reads the repository provider
 * first, then the user use case provider, and passes both to newInstance, which calls the use case
 * constructor.
 */
package com.evmedex.features.physicalactivity.domain.usecases;

import com.evmedex.common.domain.usecases.GetUserUseCase;
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityDemoExerciseRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase_Factory implements Factory<GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase> {
  private final Provider<PhysicalActivityDemoExerciseRepository> physicalActivityDemoExerciseRepositoryProvider;

  /**
   * Another use case supplied as a dependency; its provider is read only when get() runs, so
   * nothing is built when the factory is created.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase_Factory(
      Provider<PhysicalActivityDemoExerciseRepository> physicalActivityDemoExerciseRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.physicalActivityDemoExerciseRepositoryProvider = physicalActivityDemoExerciseRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase get() {
    return newInstance(physicalActivityDemoExerciseRepositoryProvider.get(), getUserUseCaseProvider.get());
  }

  public static GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase_Factory create(
      Provider<PhysicalActivityDemoExerciseRepository> physicalActivityDemoExerciseRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase_Factory(physicalActivityDemoExerciseRepositoryProvider, getUserUseCaseProvider);
  }

  /**
   * Argument order here mirrors the use case constructor: repository first, then GetUserUseCase.
   */
  public static GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase newInstance(
      PhysicalActivityDemoExerciseRepository physicalActivityDemoExerciseRepository,
      GetUserUseCase getUserUseCase) {
    return new GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase(physicalActivityDemoExerciseRepository, getUserUseCase);
  }
}
