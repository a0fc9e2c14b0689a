/*
 * Supplies GetDailyCapsuleByTypeUseCase objects to Dagger: create stores a CapsuleRepository
 * provider in the factory, and each get call resolves it and builds a new use case through
 * newInstance.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.CapsuleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDailyCapsuleByTypeUseCase_Factory implements Factory<GetDailyCapsuleByTypeUseCase> {
  private final Provider<CapsuleRepository> capsuleRepositoryProvider;

  private GetDailyCapsuleByTypeUseCase_Factory(
      Provider<CapsuleRepository> capsuleRepositoryProvider) {
    this.capsuleRepositoryProvider = capsuleRepositoryProvider;
  }

  @Override
  public GetDailyCapsuleByTypeUseCase get() {
    return newInstance(capsuleRepositoryProvider.get());
  }

  public static GetDailyCapsuleByTypeUseCase_Factory create(
      Provider<CapsuleRepository> capsuleRepositoryProvider) {
    return new GetDailyCapsuleByTypeUseCase_Factory(capsuleRepositoryProvider);
  }

  /**
   * Plain constructor call with a repository already in hand; get routes through it, and because
   * it is public, code that has no provider can call it too.
   */
  public static GetDailyCapsuleByTypeUseCase newInstance(CapsuleRepository capsuleRepository) {
    return new GetDailyCapsuleByTypeUseCase(capsuleRepository);
  }
}
