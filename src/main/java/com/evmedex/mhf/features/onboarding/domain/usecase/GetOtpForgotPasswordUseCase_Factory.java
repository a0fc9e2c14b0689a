/*
 * Makes GetOtpForgotPasswordUseCase objects from an AuthRepository for Dagger. create stores the
 * repository provider without calling it, and get resolves it and hands the repository to
 * newInstance, which runs the constructor.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase;

import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetOtpForgotPasswordUseCase_Factory implements Factory<GetOtpForgotPasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private GetOtpForgotPasswordUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetOtpForgotPasswordUseCase get() {
    // Builds a fresh use case on every call, while whether the repository is reused depends on the
    // provider.
    return newInstance(authRepositoryProvider.get());
  }

  public static GetOtpForgotPasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new GetOtpForgotPasswordUseCase_Factory(authRepositoryProvider);
  }

  public static GetOtpForgotPasswordUseCase newInstance(AuthRepository authRepository) {
    return new GetOtpForgotPasswordUseCase(authRepository);
  }
}
