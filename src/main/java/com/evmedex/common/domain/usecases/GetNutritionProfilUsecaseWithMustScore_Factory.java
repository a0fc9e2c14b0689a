/*
 * Supplies GetNutritionProfilUsecaseWithMustScore objects to Dagger from three stored providers: a
 * GetUserUseCase, a GetUserBmiUsecase and a SurveyHistoryRepository. get resolves all three and
 * passes them to newInstance, which hands them to the use case constructor in that same order.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.SurveyHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetNutritionProfilUsecaseWithMustScore_Factory implements Factory<GetNutritionProfilUsecaseWithMustScore> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  /**
   * Holds the GetUserBmiUsecase provider under the name calculateBMIUseCaseProvider; whatever the
   * name, it feeds the second constructor argument.
   */
  private final Provider<GetUserBmiUsecase> calculateBMIUseCaseProvider;

  private final Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider;

  private GetNutritionProfilUsecaseWithMustScore_Factory(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetUserBmiUsecase> calculateBMIUseCaseProvider,
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.calculateBMIUseCaseProvider = calculateBMIUseCaseProvider;
    this.surveyHistoryRepositoryProvider = surveyHistoryRepositoryProvider;
  }

  @Override
  public GetNutritionProfilUsecaseWithMustScore get() {
    // The providers are resolved left to right: the user use case, then the BMI use case, then the
    // repository. A new use case is built on each call, and the argument order must match the
    // parameter order of newInstance.
    return newInstance(getUserUseCaseProvider.get(), calculateBMIUseCaseProvider.get(), surveyHistoryRepositoryProvider.get());
  }

  public static GetNutritionProfilUsecaseWithMustScore_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetUserBmiUsecase> calculateBMIUseCaseProvider,
      Provider<SurveyHistoryRepository> surveyHistoryRepositoryProvider) {
    // Passes the three providers to the private constructor unchanged and without resolving any of
    // them.
    return new GetNutritionProfilUsecaseWithMustScore_Factory(getUserUseCaseProvider, calculateBMIUseCaseProvider, surveyHistoryRepositoryProvider);
  }

  /**
   * Builds the use case directly from three ready dependencies; the second parameter is named
   * calculateBMIUseCase but has the type GetUserBmiUsecase.
   */
  public static GetNutritionProfilUsecaseWithMustScore newInstance(GetUserUseCase getUserUseCase,
      GetUserBmiUsecase calculateBMIUseCase, SurveyHistoryRepository surveyHistoryRepository) {
    return new GetNutritionProfilUsecaseWithMustScore(getUserUseCase, calculateBMIUseCase, surveyHistoryRepository);
  }
}
