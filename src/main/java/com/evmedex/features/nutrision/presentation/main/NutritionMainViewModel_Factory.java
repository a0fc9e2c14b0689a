/*
 * Builds NutritionMainViewModel from nine use cases covering hydration and nutrition histories,
 * the hydration goal, daily capsules and gamification event logging. The factory stores one
 * Provider per constructor parameter. create wraps the providers, get() resolves each one and
 * forwards the values to newInstance, and newInstance calls the constructor. The fields,
 * constructor, create, get and newInstance all list the dependencies in the view model's
 * constructor order, so adding or removing a dependency means editing all five at the same
 * position. Nothing is cached: each get() yields a new view model.
 */
package com.evmedex.features.nutrision.presentation.main;

import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase;
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase;
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase;
import com.evmedex.features.nutrision.domain.usecase.CalculateHydrationScoreUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetHydrationGoalUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetPeriodicHydrationHistoriesUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetPeriodicNutritionHistoriesUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetTodayNutritionHistoryUseCase;
import com.evmedex.features.nutrision.domain.usecase.SetHydrationGoalUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionMainViewModel_Factory implements Factory<NutritionMainViewModel> {
  /**
   * The dependencies are held as providers rather than instances, so no use case is obtained until
   * get() runs. Each field is final and is set once by the private constructor.
   */
  private final Provider<GetPeriodicHydrationHistoriesUseCase> getPeriodicHydrationHistoriesUseCaseProvider;

  private final Provider<GetPeriodicNutritionHistoriesUseCase> getPeriodicNutritionHistoriesUseCaseProvider;

  private final Provider<GetHydrationGoalUseCase> getHydrationGoalUseCaseProvider;

  /**
   * The field is named setUp… although its type is SetHydrationGoalUseCase. The same name is
   * reused in create and newInstance, so search for either form when tracing this dependency.
   */
  private final Provider<SetHydrationGoalUseCase> setUpHydrationGoalUseCaseProvider;

  private final Provider<CalculateHydrationScoreUseCase> calculateHydrationScoreUseCaseProvider;

  private final Provider<GetTodayNutritionHistoryUseCase> getTodayNutritionHistoryUseCaseProvider;

  /**
   * The field name omits the "ByType" part of its type, GetDailyCapsuleByTypeUseCase. The shorter
   * name is kept through create and newInstance.
   */
  private final Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleUseCaseProvider;

  private final Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider;

  private final Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider;

  /**
   * Only stores the nine providers and calls none of them. Because the constructor is private,
   * create is the only way to build this factory.
   */
  private NutritionMainViewModel_Factory(
      Provider<GetPeriodicHydrationHistoriesUseCase> getPeriodicHydrationHistoriesUseCaseProvider,
      Provider<GetPeriodicNutritionHistoriesUseCase> getPeriodicNutritionHistoriesUseCaseProvider,
      Provider<GetHydrationGoalUseCase> getHydrationGoalUseCaseProvider,
      Provider<SetHydrationGoalUseCase> setUpHydrationGoalUseCaseProvider,
      Provider<CalculateHydrationScoreUseCase> calculateHydrationScoreUseCaseProvider,
      Provider<GetTodayNutritionHistoryUseCase> getTodayNutritionHistoryUseCaseProvider,
      Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleUseCaseProvider,
      Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    this.getPeriodicHydrationHistoriesUseCaseProvider = getPeriodicHydrationHistoriesUseCaseProvider;
    this.getPeriodicNutritionHistoriesUseCaseProvider = getPeriodicNutritionHistoriesUseCaseProvider;
    this.getHydrationGoalUseCaseProvider = getHydrationGoalUseCaseProvider;
    this.setUpHydrationGoalUseCaseProvider = setUpHydrationGoalUseCaseProvider;
    this.calculateHydrationScoreUseCaseProvider = calculateHydrationScoreUseCaseProvider;
    this.getTodayNutritionHistoryUseCaseProvider = getTodayNutritionHistoryUseCaseProvider;
    this.getDailyCapsuleUseCaseProvider = getDailyCapsuleUseCaseProvider;
    this.markCapsuleAsSeenUseCaseProvider = markCapsuleAsSeenUseCaseProvider;
    this.logGamificationEventUseCaseProvider = logGamificationEventUseCaseProvider;
  }

  @Override
  public NutritionMainViewModel get() {
    // Calls each provider exactly once per get(), in constructor order. An unscoped binding
    // therefore gives each view model its own use case, while a scoped binding hands the same
    // instance to every view model.
    return newInstance(getPeriodicHydrationHistoriesUseCaseProvider.get(), getPeriodicNutritionHistoriesUseCaseProvider.get(), getHydrationGoalUseCaseProvider.get(), setUpHydrationGoalUseCaseProvider.get(), calculateHydrationScoreUseCaseProvider.get(), getTodayNutritionHistoryUseCaseProvider.get(), getDailyCapsuleUseCaseProvider.get(), markCapsuleAsSeenUseCaseProvider.get(), logGamificationEventUseCaseProvider.get());
  }

  /**
   * Entry point for wiring the factory. It passes the nine providers straight through in the same
   * order and returns a new factory on every call, unlike the shared instance used for
   * dependency-free view models.
   */
  public static NutritionMainViewModel_Factory create(
      Provider<GetPeriodicHydrationHistoriesUseCase> getPeriodicHydrationHistoriesUseCaseProvider,
      Provider<GetPeriodicNutritionHistoriesUseCase> getPeriodicNutritionHistoriesUseCaseProvider,
      Provider<GetHydrationGoalUseCase> getHydrationGoalUseCaseProvider,
      Provider<SetHydrationGoalUseCase> setUpHydrationGoalUseCaseProvider,
      Provider<CalculateHydrationScoreUseCase> calculateHydrationScoreUseCaseProvider,
      Provider<GetTodayNutritionHistoryUseCase> getTodayNutritionHistoryUseCaseProvider,
      Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleUseCaseProvider,
      Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    return new NutritionMainViewModel_Factory(getPeriodicHydrationHistoriesUseCaseProvider, getPeriodicNutritionHistoriesUseCaseProvider, getHydrationGoalUseCaseProvider, setUpHydrationGoalUseCaseProvider, calculateHydrationScoreUseCaseProvider, getTodayNutritionHistoryUseCaseProvider, getDailyCapsuleUseCaseProvider, markCapsuleAsSeenUseCaseProvider, logGamificationEventUseCaseProvider);
  }

  /**
   * Direct construction path for a caller that already holds all nine use cases. Because get()
   * also delegates here, the constructor call lives in one place; a change to the view model's
   * constructor only needs updating here and in the argument lists above.
   */
  public static NutritionMainViewModel newInstance(
      GetPeriodicHydrationHistoriesUseCase getPeriodicHydrationHistoriesUseCase,
      GetPeriodicNutritionHistoriesUseCase getPeriodicNutritionHistoriesUseCase,
      GetHydrationGoalUseCase getHydrationGoalUseCase,
      SetHydrationGoalUseCase setUpHydrationGoalUseCase,
      CalculateHydrationScoreUseCase calculateHydrationScoreUseCase,
      GetTodayNutritionHistoryUseCase getTodayNutritionHistoryUseCase,
      GetDailyCapsuleByTypeUseCase getDailyCapsuleUseCase,
      MarkCapsuleAsSeenUseCase markCapsuleAsSeenUseCase,
      LogGamificationEventUseCase logGamificationEventUseCase) {
    return new NutritionMainViewModel(getPeriodicHydrationHistoriesUseCase, getPeriodicNutritionHistoriesUseCase, getHydrationGoalUseCase, setUpHydrationGoalUseCase, calculateHydrationScoreUseCase, getTodayNutritionHistoryUseCase, getDailyCapsuleUseCase, markCapsuleAsSeenUseCase, logGamificationEventUseCase);
  }
}
