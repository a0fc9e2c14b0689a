/*
 * Builds EnvironmentViewModel objects for Dagger from five injected use cases. The factory keeps
 * one Provider per dependency and is built only through the static create(), because its
 * constructor is private. Each call to get() asks every provider for a value and hands the results
 * to newInstance(), which calls the view model constructor. The five dependencies travel by
 * position in the same order through the constructor, create(), get() and newInstance(), so
 * reordering one of them without the others would mismatch arguments of different types.
 */
package com.evmedex.features.home.presentation.environment;

import com.evmedex.common.domain.usecases.GetIsUserHasCompletedInitialSurvey3MonthsFlow;
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecase;
import com.evmedex.common.domain.usecases.GetUserFollowUpSurveyHistoriesByLast30Days;
import com.evmedex.common.domain.usecases.GetUserSecondarySurveyHistoriesByLast3Months;
import com.evmedex.common.domain.usecases.GetUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnvironmentViewModel_Factory implements Factory<EnvironmentViewModel> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetIsUserHasCompletedInitialSurvey3MonthsFlow> getIsUserHasCompletedInitialSurvey3MonthsProvider;

  private final Provider<GetUserSecondarySurveyHistoriesByLast3Months> getLastSecondarySurvey3MonthsProvider;

  private final Provider<GetUserFollowUpSurveyHistoriesByLast30Days> getUserFollowUpSurveyHistoriesByLast30DaysProvider;

  private final Provider<GetNutritionProfilUsecase> getNutritionProfilUsecaseProvider;

  /**
   * Stores the providers without calling them, so no use case is resolved while the factory is
   * being built.
   */
  private EnvironmentViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetIsUserHasCompletedInitialSurvey3MonthsFlow> getIsUserHasCompletedInitialSurvey3MonthsProvider,
      Provider<GetUserSecondarySurveyHistoriesByLast3Months> getLastSecondarySurvey3MonthsProvider,
      Provider<GetUserFollowUpSurveyHistoriesByLast30Days> getUserFollowUpSurveyHistoriesByLast30DaysProvider,
      Provider<GetNutritionProfilUsecase> getNutritionProfilUsecaseProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getIsUserHasCompletedInitialSurvey3MonthsProvider = getIsUserHasCompletedInitialSurvey3MonthsProvider;
    this.getLastSecondarySurvey3MonthsProvider = getLastSecondarySurvey3MonthsProvider;
    this.getUserFollowUpSurveyHistoriesByLast30DaysProvider = getUserFollowUpSurveyHistoriesByLast30DaysProvider;
    this.getNutritionProfilUsecaseProvider = getNutritionProfilUsecaseProvider;
  }

  @Override
  public EnvironmentViewModel get() {
    // Dependencies are fetched here on each request rather than at creation time, so whether two
    // view models share a use case depends only on how each provider is scoped.
    return newInstance(getUserUseCaseProvider.get(), getIsUserHasCompletedInitialSurvey3MonthsProvider.get(), getLastSecondarySurvey3MonthsProvider.get(), getUserFollowUpSurveyHistoriesByLast30DaysProvider.get(), getNutritionProfilUsecaseProvider.get());
  }

  public static EnvironmentViewModel_Factory create(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetIsUserHasCompletedInitialSurvey3MonthsFlow> getIsUserHasCompletedInitialSurvey3MonthsProvider,
      Provider<GetUserSecondarySurveyHistoriesByLast3Months> getLastSecondarySurvey3MonthsProvider,
      Provider<GetUserFollowUpSurveyHistoriesByLast30Days> getUserFollowUpSurveyHistoriesByLast30DaysProvider,
      Provider<GetNutritionProfilUsecase> getNutritionProfilUsecaseProvider) {
    return new EnvironmentViewModel_Factory(getUserUseCaseProvider, getIsUserHasCompletedInitialSurvey3MonthsProvider, getLastSecondarySurvey3MonthsProvider, getUserFollowUpSurveyHistoriesByLast30DaysProvider, getNutritionProfilUsecaseProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, bypassing the providers, for callers
   * that already hold all five use cases.
   */
  public static EnvironmentViewModel newInstance(GetUserUseCase getUserUseCase,
      GetIsUserHasCompletedInitialSurvey3MonthsFlow getIsUserHasCompletedInitialSurvey3Months,
      GetUserSecondarySurveyHistoriesByLast3Months getLastSecondarySurvey3Months,
      GetUserFollowUpSurveyHistoriesByLast30Days getUserFollowUpSurveyHistoriesByLast30Days,
      GetNutritionProfilUsecase getNutritionProfilUsecase) {
    return new EnvironmentViewModel(getUserUseCase, getIsUserHasCompletedInitialSurvey3Months, getLastSecondarySurvey3Months, getUserFollowUpSurveyHistoriesByLast30Days, getNutritionProfilUsecase);
  }
}
