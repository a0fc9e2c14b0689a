/*
 * Builds ForgotPasswordViewModel instances for Dagger from two providers: one for requesting a
 * forgot-password one-time code and one for resetting the password. create stores them, and get
 * resolves both on every call and passes them to newInstance.
 */
package com.evmedex.mhf.features.onboarding.presentation.forgotpassword;

import com.evmedex.mhf.features.onboarding.domain.usecase.GetOtpForgotPasswordUseCase;
import com.evmedex.mhf.features.onboarding.domain.usecase.ResetPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<GetOtpForgotPasswordUseCase> forgotPasswordUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private ForgotPasswordViewModel_Factory(
      Provider<GetOtpForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Each call yields a new view model; the code-request provider is queried before the reset
    // provider.
    return newInstance(forgotPasswordUseCaseProvider.get(), resetPasswordUseCaseProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<GetOtpForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    return new ForgotPasswordViewModel_Factory(forgotPasswordUseCaseProvider, resetPasswordUseCaseProvider);
  }

  // Arguments go to the constructor by position, so the parameter order here must match
  // ForgotPasswordViewModel's constructor and the order used in get.
  public static ForgotPasswordViewModel newInstance(GetOtpForgotPasswordUseCase forgotPasswordUseCase,
      ResetPasswordUseCase resetPasswordUseCase) {
    return new ForgotPasswordViewModel(forgotPasswordUseCase, resetPasswordUseCase);
  }
}
