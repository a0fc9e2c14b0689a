/*
 * Builds NutritionSurveyViewModel instances for Dagger from six providers. create wraps the
 * providers in a factory, get resolves each provider at call time and passes the results to
 * newInstance, and newInstance calls the view model constructor. Only the providers are stored, so
 * nothing is resolved until get runs, and every get call produces a new view model. The argument
 * order in get and newInstance must match the view model constructor's parameter order.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.nutrition;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.common.domain.usecases.GetUserBmiUsecase;
import com.evmedex.common.domain.usecases.GetUserUseCase;
import com.evmedex.features.home.domain.usecase.GetELearningsByAxeUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.GetSecondarySurveyUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionSurveyViewModel_Factory implements Factory<NutritionSurveyViewModel> {
  private final Provider<GetSecondarySurveyUseCase> getSecondarySurveyUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetUserBmiUsecase> getUserBMIUsecaseProvider;

  private final Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetELearningsByAxeUseCase> getELearningsByAxeUseCaseProvider;

  /**
   * Private, so create is the only way to obtain a factory; the six providers are stored as given,
   * without checks.
   */
  private NutritionSurveyViewModel_Factory(
      Provider<GetSecondarySurveyUseCase> getSecondarySurveyUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetUserBmiUsecase> getUserBMIUsecaseProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetELearningsByAxeUseCase> getELearningsByAxeUseCaseProvider) {
    this.getSecondarySurveyUseCaseProvider = getSecondarySurveyUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getUserBMIUsecaseProvider = getUserBMIUsecaseProvider;
    this.submitSurveyUseCaseProvider = submitSurveyUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getELearningsByAxeUseCaseProvider = getELearningsByAxeUseCaseProvider;
  }

  /**
   * Each call asks all six providers again, left to right, so whether two view models share a use
   * case depends on how those providers are scoped, not on this factory; a provider that throws
   * stops construction before newInstance runs.
   */
  @Override
  public NutritionSurveyViewModel get() {
    return newInstance(getSecondarySurveyUseCaseProvider.get(), getUserUseCaseProvider.get(), getUserBMIUsecaseProvider.get(), submitSurveyUseCaseProvider.get(), savedStateHandleProvider.get(), getELearningsByAxeUseCaseProvider.get());
  }

  public static NutritionSurveyViewModel_Factory create(
      Provider<GetSecondarySurveyUseCase> getSecondarySurveyUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetUserBmiUsecase> getUserBMIUsecaseProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetELearningsByAxeUseCase> getELearningsByAxeUseCaseProvider) {
    return new NutritionSurveyViewModel_Factory(getSecondarySurveyUseCaseProvider, getUserUseCaseProvider, getUserBMIUsecaseProvider, submitSurveyUseCaseProvider, savedStateHandleProvider, getELearningsByAxeUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model without providers; the
   * arguments pass straight to the constructor in the same order get uses.
   */
  public static NutritionSurveyViewModel newInstance(
      GetSecondarySurveyUseCase getSecondarySurveyUseCase, GetUserUseCase getUserUseCase,
      GetUserBmiUsecase getUserBMIUsecase, SubmitSurveyUseCase submitSurveyUseCase,
      SavedStateHandle savedStateHandle, GetELearningsByAxeUseCase getELearningsByAxeUseCase) {
    return new NutritionSurveyViewModel(getSecondarySurveyUseCase, getUserUseCase, getUserBMIUsecase, submitSurveyUseCase, savedStateHandle, getELearningsByAxeUseCase);
  }
}
