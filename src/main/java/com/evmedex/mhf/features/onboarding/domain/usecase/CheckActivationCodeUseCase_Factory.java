/*
 * Makes CheckActivationCodeUseCase objects from an AuthRepository for Dagger. create keeps the
 * repository provider unresolved until get, which fetches the repository and passes it through
 * newInstance to the constructor.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase;

import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckActivationCodeUseCase_Factory implements Factory<CheckActivationCodeUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private CheckActivationCodeUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CheckActivationCodeUseCase get() {
    // A new use case is built per call, while whether the repository is reused is decided by the
    // provider.
    return newInstance(authRepositoryProvider.get());
  }

  public static CheckActivationCodeUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new CheckActivationCodeUseCase_Factory(authRepositoryProvider);
  }

  public static CheckActivationCodeUseCase newInstance(AuthRepository authRepository) {
    return new CheckActivationCodeUseCase(authRepository);
  }
}
