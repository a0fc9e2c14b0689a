/*
 * Supplies GetIsUserLoggingUseCase objects to Dagger: the factory keeps a
 * SharedPreferencesRepository provider, and get resolves it and hands the repository to
 * newInstance for the use case constructor.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.SharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetIsUserLoggingUseCase_Factory implements Factory<GetIsUserLoggingUseCase> {
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  private GetIsUserLoggingUseCase_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public GetIsUserLoggingUseCase get() {
    // Each call asks the provider again and constructs a new use case, so nothing is cached inside
    // the factory.
    return newInstance(sharedPreferencesRepositoryProvider.get());
  }

  public static GetIsUserLoggingUseCase_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new GetIsUserLoggingUseCase_Factory(sharedPreferencesRepositoryProvider);
  }

  /**
   * Public so code holding a repository can build the use case directly, without any provider.
   */
  public static GetIsUserLoggingUseCase newInstance(
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new GetIsUserLoggingUseCase(sharedPreferencesRepository);
  }
}
