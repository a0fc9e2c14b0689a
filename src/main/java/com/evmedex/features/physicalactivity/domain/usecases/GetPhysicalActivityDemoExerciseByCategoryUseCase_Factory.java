/*
 * Supplies GetPhysicalActivityDemoExerciseByCategoryUseCase objects for Dagger from two providers,
 * one for PhysicalActivityDemoExerciseRepository and one for GetUserUseCase. create stores both
 * through the private constructor. Each get() call reads the repository provider first, then the
 * user use case provider, and passes both to newInstance, which calls the use case constructor.
 */
package com.evmedex.features.physicalactivity.domain.usecases;

import com.evmedex.common.domain.usecases.GetUserUseCase;
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityDemoExerciseRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPhysicalActivityDemoExerciseByCategoryUseCase_Factory implements Factory<GetPhysicalActivityDemoExerciseByCategoryUseCase> {
  private final Provider<PhysicalActivityDemoExerciseRepository> physicalActivityDemoExerciseRepositoryProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private GetPhysicalActivityDemoExerciseByCategoryUseCase_Factory(
      Provider<PhysicalActivityDemoExerciseRepository> physicalActivityDemoExerciseRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.physicalActivityDemoExerciseRepositoryProvider = physicalActivityDemoExerciseRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  /**
   * Each call reads both providers anew and returns a fresh use case; this factory keeps no
   * instance between calls.
   */
  @Override
  public GetPhysicalActivityDemoExerciseByCategoryUseCase get() {
    return newInstance(physicalActivityDemoExerciseRepositoryProvider.get(), getUserUseCaseProvider.get());
  }

  public static GetPhysicalActivityDemoExerciseByCategoryUseCase_Factory create(
      Provider<PhysicalActivityDemoExerciseRepository> physicalActivityDemoExerciseRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new GetPhysicalActivityDemoExerciseByCategoryUseCase_Factory(physicalActivityDemoExerciseRepositoryProvider, getUserUseCaseProvider);
  }

  /**
   * Direct path for callers holding both dependencies; get() also ends here, so both routes share
   * one construction call.
   */
  public static GetPhysicalActivityDemoExerciseByCategoryUseCase newInstance(
      PhysicalActivityDemoExerciseRepository physicalActivityDemoExerciseRepository,
      GetUserUseCase getUserUseCase) {
    return new GetPhysicalActivityDemoExerciseByCategoryUseCase(physicalActivityDemoExerciseRepository, getUserUseCase);
  }
}
