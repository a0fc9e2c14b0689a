/*
 * Builds RegisterUserUseCase for Dagger from an AuthRepository, a SetUserInfoUseCase and a
 * GetDeviceInfoUseCase. create keeps the providers in that order, and get resolves each of them
 * only when a use case is requested. newInstance wires the three into the constructor and can be
 * called directly with objects already built.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase;

import com.evmedex.common.domain.usecases.GetDeviceInfoUseCase;
import com.evmedex.common.domain.usecases.SetUserInfoUseCase;
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegisterUserUseCase_Factory implements Factory<RegisterUserUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SetUserInfoUseCase> setUserInfoUseCaseProvider;

  private final Provider<GetDeviceInfoUseCase> getDeviceInfoUseCaseProvider;

  /**
   * Reachable only through create; swapping the two use-case providers here or in create would not
   * compile, since their types differ.
   */
  private RegisterUserUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SetUserInfoUseCase> setUserInfoUseCaseProvider,
      Provider<GetDeviceInfoUseCase> getDeviceInfoUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.setUserInfoUseCaseProvider = setUserInfoUseCaseProvider;
    this.getDeviceInfoUseCaseProvider = getDeviceInfoUseCaseProvider;
  }

  @Override
  public RegisterUserUseCase get() {
    // Providers are asked left to right, repository first and device info last, and a new
    // RegisterUserUseCase is built on each call.
    return newInstance(authRepositoryProvider.get(), setUserInfoUseCaseProvider.get(), getDeviceInfoUseCaseProvider.get());
  }

  public static RegisterUserUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SetUserInfoUseCase> setUserInfoUseCaseProvider,
      Provider<GetDeviceInfoUseCase> getDeviceInfoUseCaseProvider) {
    return new RegisterUserUseCase_Factory(authRepositoryProvider, setUserInfoUseCaseProvider, getDeviceInfoUseCaseProvider);
  }

  public static RegisterUserUseCase newInstance(AuthRepository authRepository,
      SetUserInfoUseCase setUserInfoUseCase, GetDeviceInfoUseCase getDeviceInfoUseCase) {
    return new RegisterUserUseCase(authRepository, setUserInfoUseCase, getDeviceInfoUseCase);
  }
}
