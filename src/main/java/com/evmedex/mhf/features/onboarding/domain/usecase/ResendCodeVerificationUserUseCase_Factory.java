/*
 * Makes ResendCodeVerificationUserUseCase objects from an AuthRepository for Dagger. create keeps
 * the provider unresolved, and get asks it for a repository and passes that to newInstance, which
 * calls the constructor.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase;

import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResendCodeVerificationUserUseCase_Factory implements Factory<ResendCodeVerificationUserUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private ResendCodeVerificationUserUseCase_Factory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ResendCodeVerificationUserUseCase get() {
    // Each call builds a new use case. The provider decides whether the same repository object
    // comes back every time.
    return newInstance(authRepositoryProvider.get());
  }

  public static ResendCodeVerificationUserUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new ResendCodeVerificationUserUseCase_Factory(authRepositoryProvider);
  }

  public static ResendCodeVerificationUserUseCase newInstance(AuthRepository authRepository) {
    return new ResendCodeVerificationUserUseCase(authRepository);
  }
}
