/*
 * Supplies RegisterViewModel to the Dagger graph from four use cases. create wraps one provider
 * per use case, get resolves all four, and newInstance hands the results to the view model
 * constructor. Nothing is resolved until get is called, so building the factory itself never
 * touches the use cases. newInstance can be called directly when the use cases already exist.
 */
package com.evmedex.mhf.features.onboarding.presentation.register;

import com.evmedex.common.domain.usecases.GetUserDetailsUseCase;
import com.evmedex.mhf.features.onboarding.domain.usecase.CheckActivationCodeUseCase;
import com.evmedex.mhf.features.onboarding.domain.usecase.CheckUserAgeRangeUseCase;
import com.evmedex.mhf.features.onboarding.domain.usecase.RegisterUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<CheckUserAgeRangeUseCase> checkUserAgeRangeUseCaseProvider;

  private final Provider<RegisterUserUseCase> registerUserUseCaseProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<CheckActivationCodeUseCase> checkActivationCodeUseCaseProvider;

  /**
   * The constructor is private, so callers go through create. The parameter order here matches the
   * order used by get and newInstance.
   */
  private RegisterViewModel_Factory(
      Provider<CheckUserAgeRangeUseCase> checkUserAgeRangeUseCaseProvider,
      Provider<RegisterUserUseCase> registerUserUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<CheckActivationCodeUseCase> checkActivationCodeUseCaseProvider) {
    this.checkUserAgeRangeUseCaseProvider = checkUserAgeRangeUseCaseProvider;
    this.registerUserUseCaseProvider = registerUserUseCaseProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.checkActivationCodeUseCaseProvider = checkActivationCodeUseCaseProvider;
  }

  @Override
  public RegisterViewModel get() {
    // A new RegisterViewModel comes back from every call. The four providers are called in order
    // (age range, register user, user details, activation code), and any exception stops the
    // sequence before construction.
    return newInstance(checkUserAgeRangeUseCaseProvider.get(), registerUserUseCaseProvider.get(), getUserDetailsUseCaseProvider.get(), checkActivationCodeUseCaseProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<CheckUserAgeRangeUseCase> checkUserAgeRangeUseCaseProvider,
      Provider<RegisterUserUseCase> registerUserUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<CheckActivationCodeUseCase> checkActivationCodeUseCaseProvider) {
    return new RegisterViewModel_Factory(checkUserAgeRangeUseCaseProvider, registerUserUseCaseProvider, getUserDetailsUseCaseProvider, checkActivationCodeUseCaseProvider);
  }

  /**
   * The parameter list mirrors RegisterViewModel's constructor exactly. If that constructor
   * changes, this method and the get call must change with it.
   */
  public static RegisterViewModel newInstance(CheckUserAgeRangeUseCase checkUserAgeRangeUseCase,
      RegisterUserUseCase registerUserUseCase, GetUserDetailsUseCase getUserDetailsUseCase,
      CheckActivationCodeUseCase checkActivationCodeUseCase) {
    // The use cases are passed through without any checks, so nulls are not caught here.
    return new RegisterViewModel(checkUserAgeRangeUseCase, registerUserUseCase, getUserDetailsUseCase, checkActivationCodeUseCase);
  }
}
