/*
 * Supplies GetMFACheckedUseCase objects to Dagger from a SharedPreferencesRepository provider;
 * create builds the factory, and get resolves the provider and forwards the repository to
 * newInstance.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.SharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMFACheckedUseCase_Factory implements Factory<GetMFACheckedUseCase> {
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  private GetMFACheckedUseCase_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public GetMFACheckedUseCase get() {
    // Resolution happens here rather than in the constructor, so the repository is looked up only
    // on demand and again for each new use case.
    return newInstance(sharedPreferencesRepositoryProvider.get());
  }

  public static GetMFACheckedUseCase_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new GetMFACheckedUseCase_Factory(sharedPreferencesRepositoryProvider);
  }

  /**
   * Thin wrapper around the constructor that get uses for every object it returns.
   */
  public static GetMFACheckedUseCase newInstance(
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new GetMFACheckedUseCase(sharedPreferencesRepository);
  }
}
