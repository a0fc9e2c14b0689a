/*
 * Builds LoginViewModel instances for the Dagger graph from five use cases: create stores one
 * provider per use case, get asks each provider for a value, and newInstance passes those values
 * to the view model constructor. The providers are held unresolved until get runs, so a value is
 * fetched only when a view model is actually requested. newInstance can also be called directly
 * with ready use cases, bypassing the providers.
 */
package com.evmedex.mhf.features.onboarding.presentation.login;

import com.evmedex.common.domain.usecases.GetFirstTimeLoginUseCase;
import com.evmedex.common.domain.usecases.GetUserDetailsUseCase;
import com.evmedex.common.domain.usecases.GetUserInfoUseCase;
import com.evmedex.common.domain.usecases.SetFirstTimeLoginUseCase;
import com.evmedex.mhf.features.onboarding.domain.usecase.LoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<GetFirstTimeLoginUseCase> getFirstTimeLoginUseCaseProvider;

  private final Provider<SetFirstTimeLoginUseCase> setFirstTimeLoginUseCaseProvider;

  /**
   * The constructor is private, so create is the only way to build this factory. The argument
   * order must match the field assignments below.
   */
  private LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<GetFirstTimeLoginUseCase> getFirstTimeLoginUseCaseProvider,
      Provider<SetFirstTimeLoginUseCase> setFirstTimeLoginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.getFirstTimeLoginUseCaseProvider = getFirstTimeLoginUseCaseProvider;
    this.setFirstTimeLoginUseCaseProvider = setFirstTimeLoginUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call builds a new LoginViewModel and asks all five providers again. They are queried
    // left to right in the constructor's parameter order, so if one provider throws, the later
    // ones are never called and no view model is built.
    return newInstance(loginUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getUserDetailsUseCaseProvider.get(), getFirstTimeLoginUseCaseProvider.get(), setFirstTimeLoginUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<GetFirstTimeLoginUseCase> getFirstTimeLoginUseCaseProvider,
      Provider<SetFirstTimeLoginUseCase> setFirstTimeLoginUseCaseProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, getUserInfoUseCaseProvider, getUserDetailsUseCaseProvider, getFirstTimeLoginUseCaseProvider, setFirstTimeLoginUseCaseProvider);
  }

  /**
   * get funnels through here, so a change to LoginViewModel's constructor signature has to be
   * mirrored in this parameter list and in the get call.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      GetUserInfoUseCase getUserInfoUseCase, GetUserDetailsUseCase getUserDetailsUseCase,
      GetFirstTimeLoginUseCase getFirstTimeLoginUseCase,
      SetFirstTimeLoginUseCase setFirstTimeLoginUseCase) {
    // Arguments are forwarded as given. No null check happens here, so a null use case reaches the
    // constructor unchanged.
    return new LoginViewModel(loginUseCase, getUserInfoUseCase, getUserDetailsUseCase, getFirstTimeLoginUseCase, setFirstTimeLoginUseCase);
  }
}
