/*
 * Supplies GetIsContentLoadUseCase objects to Dagger: the factory holds a
 * SharedPreferencesRepository provider, and get resolves it on each call before building the use
 * case through newInstance.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.SharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetIsContentLoadUseCase_Factory implements Factory<GetIsContentLoadUseCase> {
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  private GetIsContentLoadUseCase_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public GetIsContentLoadUseCase get() {
    // Resolving inside get rather than in the constructor means the repository is looked up only
    // when a use case is requested, and again for each request.
    return newInstance(sharedPreferencesRepositoryProvider.get());
  }

  public static GetIsContentLoadUseCase_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new GetIsContentLoadUseCase_Factory(sharedPreferencesRepositoryProvider);
  }

  public static GetIsContentLoadUseCase newInstance(
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new GetIsContentLoadUseCase(sharedPreferencesRepository);
  }
}
