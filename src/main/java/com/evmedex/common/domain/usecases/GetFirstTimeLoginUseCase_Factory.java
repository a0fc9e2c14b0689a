/*
 * Supplies GetFirstTimeLoginUseCase objects to Dagger from a SharedPreferencesRepository provider;
 * create builds the factory, and get resolves the repository and hands it to newInstance for the
 * use case constructor.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.SharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetFirstTimeLoginUseCase_Factory implements Factory<GetFirstTimeLoginUseCase> {
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  /**
   * Private, so instances come only from create; the provider is stored as given and not called
   * here, which leaves resolution to get.
   */
  private GetFirstTimeLoginUseCase_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public GetFirstTimeLoginUseCase get() {
    return newInstance(sharedPreferencesRepositoryProvider.get());
  }

  public static GetFirstTimeLoginUseCase_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new GetFirstTimeLoginUseCase_Factory(sharedPreferencesRepositoryProvider);
  }

  public static GetFirstTimeLoginUseCase newInstance(
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new GetFirstTimeLoginUseCase(sharedPreferencesRepository);
  }
}
