/*
 * Builds CheckMFAUseCase for Dagger from three dependencies: an AuthRepository plus
 * SetIsUserLoggingUseCase and SetMFACheckedUseCase from the common domain package. create captures
 * the three providers in a fixed order, and each get resolves all three before calling
 * newInstance. newInstance can also be called directly with ready objects, outside the Dagger
 * graph.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase;

import com.evmedex.common.domain.usecases.SetIsUserLoggingUseCase;
import com.evmedex.common.domain.usecases.SetMFACheckedUseCase;
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckMFAUseCase_Factory implements Factory<CheckMFAUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SetIsUserLoggingUseCase> setIsUserLoggingUseCaseProvider;

  private final Provider<SetMFACheckedUseCase> setMFACheckedUseCaseProvider;

  /**
   * Private, so create is the only way to obtain a factory; its parameter order must stay the same
   * as the call in create.
   */
  private CheckMFAUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SetIsUserLoggingUseCase> setIsUserLoggingUseCaseProvider,
      Provider<SetMFACheckedUseCase> setMFACheckedUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.setIsUserLoggingUseCaseProvider = setIsUserLoggingUseCaseProvider;
    this.setMFACheckedUseCaseProvider = setMFACheckedUseCaseProvider;
  }

  @Override
  public CheckMFAUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is asked first, then the
    // logging one, then the MFA one; every call yields a new use case.
    return newInstance(authRepositoryProvider.get(), setIsUserLoggingUseCaseProvider.get(), setMFACheckedUseCaseProvider.get());
  }

  public static CheckMFAUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<SetIsUserLoggingUseCase> setIsUserLoggingUseCaseProvider,
      Provider<SetMFACheckedUseCase> setMFACheckedUseCaseProvider) {
    return new CheckMFAUseCase_Factory(authRepositoryProvider, setIsUserLoggingUseCaseProvider, setMFACheckedUseCaseProvider);
  }

  public static CheckMFAUseCase newInstance(AuthRepository authRepository,
      SetIsUserLoggingUseCase setIsUserLoggingUseCase, SetMFACheckedUseCase setMFACheckedUseCase) {
    return new CheckMFAUseCase(authRepository, setIsUserLoggingUseCase, setMFACheckedUseCase);
  }
}
