/*
 * Builds FirstSurveyViewModel from five providers: the primary-survey, last-survey-history,
 * submit-survey, user and user-BMI use cases. create wraps the providers in a factory. Each get
 * call resolves all five and hands them to newInstance, which invokes the constructor with them in
 * that same order. Because newInstance takes plain dependencies rather than providers, it can
 * build a ViewModel without going through a factory at all.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.survey;

import com.evmedex.common.domain.usecases.GetUserBmiUsecase;
import com.evmedex.common.domain.usecases.GetUserUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.GetLastSurveyHistoryUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.GetPrimarySurveyUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirstSurveyViewModel_Factory implements Factory<FirstSurveyViewModel> {
  private final Provider<GetPrimarySurveyUseCase> getPrimarySurveyUseCaseProvider;

  private final Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider;

  private final Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetUserBmiUsecase> getUserBMIUsecaseProvider;

  /**
   * Private, so construction goes through create; the providers are stored as given, and a null
   * one raises NullPointerException only on the first get.
   */
  private FirstSurveyViewModel_Factory(
      Provider<GetPrimarySurveyUseCase> getPrimarySurveyUseCaseProvider,
      Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetUserBmiUsecase> getUserBMIUsecaseProvider) {
    this.getPrimarySurveyUseCaseProvider = getPrimarySurveyUseCaseProvider;
    this.getLastSurveyHistoryUseCaseProvider = getLastSurveyHistoryUseCaseProvider;
    this.submitSurveyUseCaseProvider = submitSurveyUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getUserBMIUsecaseProvider = getUserBMIUsecaseProvider;
  }

  @Override
  public FirstSurveyViewModel get() {
    // Each call constructs a new FirstSurveyViewModel; whether the use cases are shared between
    // calls depends on how each provider is scoped. Arguments are evaluated left to right, so if,
    // say, the submit provider throws, the user and BMI providers are never asked.
    return newInstance(getPrimarySurveyUseCaseProvider.get(), getLastSurveyHistoryUseCaseProvider.get(), submitSurveyUseCaseProvider.get(), getUserUseCaseProvider.get(), getUserBMIUsecaseProvider.get());
  }

  public static FirstSurveyViewModel_Factory create(
      Provider<GetPrimarySurveyUseCase> getPrimarySurveyUseCaseProvider,
      Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetUserBmiUsecase> getUserBMIUsecaseProvider) {
    return new FirstSurveyViewModel_Factory(getPrimarySurveyUseCaseProvider, getLastSurveyHistoryUseCaseProvider, submitSurveyUseCaseProvider, getUserUseCaseProvider, getUserBMIUsecaseProvider);
  }

  /**
   * Parameters are forwarded positionally in the constructor's order; all five types differ, so a
   * swapped argument would fail to compile rather than pass the wrong use case.
   */
  public static FirstSurveyViewModel newInstance(
      GetPrimarySurveyUseCase getPrimarySurveyUseCase,
      GetLastSurveyHistoryUseCase getLastSurveyHistoryUseCase,
      SubmitSurveyUseCase submitSurveyUseCase, GetUserUseCase getUserUseCase,
      GetUserBmiUsecase getUserBMIUsecase) {
    return new FirstSurveyViewModel(getPrimarySurveyUseCase, getLastSurveyHistoryUseCase, submitSurveyUseCase, getUserUseCase, getUserBMIUsecase);
  }
}
