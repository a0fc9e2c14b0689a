/*
 * Builds RegisterConfirmationViewModel instances for Dagger from seven providers: a
 * SavedStateHandle plus six use cases covering MFA checks, resending a verification code, three
 * survey-completion checks and user lookup. create stores the providers once. get pulls a value
 * from every provider on each call and hands them to newInstance, which calls the view model
 * constructor directly. newInstance can also be called without any providers when the dependencies
 * are already at hand.
 */
package com.evmedex.mhf.features.onboarding.presentation.confirmation;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.common.domain.usecases.GetIsUserHasCompletedInitialSurvey3Months;
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedPrimarySurvey;
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedSecondarySurvey;
import com.evmedex.common.domain.usecases.GetUserUseCase;
import com.evmedex.mhf.features.onboarding.domain.usecase.CheckMFAUseCase;
import com.evmedex.mhf.features.onboarding.domain.usecase.ResendCodeVerificationUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterConfirmationViewModel_Factory implements Factory<RegisterConfirmationViewModel> {
  // Providers are held instead of values so that each get call resolves its dependencies at that
  // moment; whether a provider returns the same object on repeated calls depends on that binding's
  // own scope.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CheckMFAUseCase> checkMFAUseCaseProvider;

  private final Provider<ResendCodeVerificationUserUseCase> resendCodeVerificationUserUseCaseProvider;

  private final Provider<GetIsUserHasCompletedPrimarySurvey> getIsUserHasCompletedPrimarySurveyProvider;

  private final Provider<GetIsUserHasCompletedSecondarySurvey> getIsUserHasCompletedSecondarySurveyProvider;

  private final Provider<GetIsUserHasCompletedInitialSurvey3Months> getIsUserHasCompletedInitialProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  // Private so that instances come only through create; the seven providers are stored in the same
  // order as the view model constructor's parameters.
  private RegisterConfirmationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckMFAUseCase> checkMFAUseCaseProvider,
      Provider<ResendCodeVerificationUserUseCase> resendCodeVerificationUserUseCaseProvider,
      Provider<GetIsUserHasCompletedPrimarySurvey> getIsUserHasCompletedPrimarySurveyProvider,
      Provider<GetIsUserHasCompletedSecondarySurvey> getIsUserHasCompletedSecondarySurveyProvider,
      Provider<GetIsUserHasCompletedInitialSurvey3Months> getIsUserHasCompletedInitialProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.checkMFAUseCaseProvider = checkMFAUseCaseProvider;
    this.resendCodeVerificationUserUseCaseProvider = resendCodeVerificationUserUseCaseProvider;
    this.getIsUserHasCompletedPrimarySurveyProvider = getIsUserHasCompletedPrimarySurveyProvider;
    this.getIsUserHasCompletedSecondarySurveyProvider = getIsUserHasCompletedSecondarySurveyProvider;
    this.getIsUserHasCompletedInitialProvider = getIsUserHasCompletedInitialProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public RegisterConfirmationViewModel get() {
    // Each call builds a new view model. Providers are queried in parameter order, so a provider
    // that throws stops construction before any later provider is asked.
    return newInstance(savedStateHandleProvider.get(), checkMFAUseCaseProvider.get(), resendCodeVerificationUserUseCaseProvider.get(), getIsUserHasCompletedPrimarySurveyProvider.get(), getIsUserHasCompletedSecondarySurveyProvider.get(), getIsUserHasCompletedInitialProvider.get(), getUserUseCaseProvider.get());
  }

  // Dagger's component uses this static method to wire the factory. It checks nothing, so a null
  // provider only shows up when get is called.
  public static RegisterConfirmationViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckMFAUseCase> checkMFAUseCaseProvider,
      Provider<ResendCodeVerificationUserUseCase> resendCodeVerificationUserUseCaseProvider,
      Provider<GetIsUserHasCompletedPrimarySurvey> getIsUserHasCompletedPrimarySurveyProvider,
      Provider<GetIsUserHasCompletedSecondarySurvey> getIsUserHasCompletedSecondarySurveyProvider,
      Provider<GetIsUserHasCompletedInitialSurvey3Months> getIsUserHasCompletedInitialProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new RegisterConfirmationViewModel_Factory(savedStateHandleProvider, checkMFAUseCaseProvider, resendCodeVerificationUserUseCaseProvider, getIsUserHasCompletedPrimarySurveyProvider, getIsUserHasCompletedSecondarySurveyProvider, getIsUserHasCompletedInitialProvider, getUserUseCaseProvider);
  }

  // Arguments reach the constructor by position, so adding, removing or reordering a dependency of
  // RegisterConfirmationViewModel must be mirrored in this signature, in create and in get.
  public static RegisterConfirmationViewModel newInstance(SavedStateHandle savedStateHandle,
      CheckMFAUseCase checkMFAUseCase,
      ResendCodeVerificationUserUseCase resendCodeVerificationUserUseCase,
      GetIsUserHasCompletedPrimarySurvey getIsUserHasCompletedPrimarySurvey,
      GetIsUserHasCompletedSecondarySurvey getIsUserHasCompletedSecondarySurvey,
      GetIsUserHasCompletedInitialSurvey3Months getIsUserHasCompletedInitial,
      GetUserUseCase getUserUseCase) {
    return new RegisterConfirmationViewModel(savedStateHandle, checkMFAUseCase, resendCodeVerificationUserUseCase, getIsUserHasCompletedPrimarySurvey, getIsUserHasCompletedSecondarySurvey, getIsUserHasCompletedInitial, getUserUseCase);
  }
}
