/*
 * Builds LoginUseCase for Dagger from an AuthRepository plus SetUserInfoUseCase and
 * SetFirstTimeLoginUseCase from the common domain package. create stores the three providers
 * without resolving them, and each get resolves all three and passes them to newInstance in
 * constructor order. newInstance is also usable on its own when the three objects are already at
 * hand.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase;

import com.evmedex.common.domain.usecases.SetFirstTimeLoginUseCase;
import com.evmedex.common.domain.usecases.SetUserInfoUseCase;
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SetUserInfoUseCase> setUserInfoUseCaseProvider;

  private final Provider<SetFirstTimeLoginUseCase> setFirstTimeLoginUseCaseProvider;

  /**
   * Private, so instances come only from create; the parameter order must stay aligned with the
   * call in create.
   */
  private LoginUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SetUserInfoUseCase> setUserInfoUseCaseProvider,
      Provider<SetFirstTimeLoginUseCase> setFirstTimeLoginUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.setUserInfoUseCaseProvider = setUserInfoUseCaseProvider;
    this.setFirstTimeLoginUseCaseProvider = setFirstTimeLoginUseCaseProvider;
  }

  @Override
  public LoginUseCase get() {
    // Arguments are evaluated left to right, so the repository is fetched first, then the
    // user-info use case, then the first-time-login one; each call makes a new LoginUseCase.
    return newInstance(authRepositoryProvider.get(), setUserInfoUseCaseProvider.get(), setFirstTimeLoginUseCaseProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<SetUserInfoUseCase> setUserInfoUseCaseProvider,
      Provider<SetFirstTimeLoginUseCase> setFirstTimeLoginUseCaseProvider) {
    return new LoginUseCase_Factory(authRepositoryProvider, setUserInfoUseCaseProvider, setFirstTimeLoginUseCaseProvider);
  }

  public static LoginUseCase newInstance(AuthRepository authRepository,
      SetUserInfoUseCase setUserInfoUseCase, SetFirstTimeLoginUseCase setFirstTimeLoginUseCase) {
    return new LoginUseCase(authRepository, setUserInfoUseCase, setFirstTimeLoginUseCase);
  }
}
