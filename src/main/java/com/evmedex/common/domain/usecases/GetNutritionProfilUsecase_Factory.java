/*
 * Supplies GetNutritionProfilUsecase objects to Dagger from three stored providers: a
 * GetUserUseCase, a GetUserBmiUsecase and a SurveyHistoryRepository. get resolves each one and
 * passes them, in that order, through newInstance to the use case constructor.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.SurveyHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetNutritionProfilUsecase_Factory implements Factory<GetNutritionProfilUsecase> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  /**
   * Supplies the GetUserBmiUsecase dependency despite the calculateBMI name; it is the second
   * argument passed to the constructor.
   */
  private final Provider<GetUserBmiUsecase> calculateBMIUseCaseProvider;

  private final Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider;

  private GetNutritionProfilUsecase_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetUserBmiUsecase> calculateBMIUseCaseProvider,
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.calculateBMIUseCaseProvider = calculateBMIUseCaseProvider;
    this.surveyHistoryRepositoryProvider = surveyHistoryRepositoryProvider;
  }

  @Override
  public GetNutritionProfilUsecase get() {
    // Java evaluates these arguments left to right, so the user use case is resolved first, then
    // the BMI use case, then the repository; every call produces a separate use case object.
    return newInstance(getUserUseCaseProvider.get(), calculateBMIUseCaseProvider.get(), surveyHistoryRepositoryProvider.get());
  }

  public static GetNutritionProfilUsecase_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetUserBmiUsecase> calculateBMIUseCaseProvider,
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    // The only way to obtain this factory, since the constructor is private; none of the providers
    // is called here.
    return new GetNutritionProfilUsecase_Factory(getUserUseCaseProvider, calculateBMIUseCaseProvider, surveyHistoryRepositoryProvider);
  }

  /**
   * Forwards three ready dependencies to the constructor in the same order as get supplies them,
   * so it can be used without providers.
   */
  public static GetNutritionProfilUsecase newInstance(GetUserUseCase getUserUseCase,
      GetUserBmiUsecase calculateBMIUseCase, SurveyHistoryRepository surveyHistoryRepository) {
    return new GetNutritionProfilUsecase(getUserUseCase, calculateBMIUseCase, surveyHistoryRepository);
  }
}
