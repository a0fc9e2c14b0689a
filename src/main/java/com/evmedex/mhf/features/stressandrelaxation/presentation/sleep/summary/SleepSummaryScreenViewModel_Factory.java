/*
 * Builds SleepSummaryScreenViewModel objects from five providers: quick relaxation exercises,
 * sleep indication, daily capsule by type, marking a capsule as seen, and gamification event
 * logging. create stores the providers in a factory. Each get call asks every provider for an
 * instance and hands the results to newInstance, which calls the view model constructor directly.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary;

import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase;
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase;
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExercisesUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepIndicationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds only the five providers fixed at construction, so one factory can serve any number of get
 * calls.
 */
public final class SleepSummaryScreenViewModel_Factory implements Factory<SleepSummaryScreenViewModel> {
  private final Provider<GetQuickRelaxationExercisesUseCase> getQuickRelaxationExercisesUseCaseProvider;

  private final Provider<GetSleepIndicationUseCase> getSleepIndicationUseCaseProvider;

  private final Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleUseCaseProvider;

  private final Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider;

  private final Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider;

  /**
   * Private so that instances come only from create.
   */
  private SleepSummaryScreenViewModel_Factory(
      Provider<GetQuickRelaxationExercisesUseCase> getQuickRelaxationExercisesUseCaseProvider,
      Provider<GetSleepIndicationUseCase> getSleepIndicationUseCaseProvider,
      Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleUseCaseProvider,
      Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    this.getQuickRelaxationExercisesUseCaseProvider = getQuickRelaxationExercisesUseCaseProvider;
    this.getSleepIndicationUseCaseProvider = getSleepIndicationUseCaseProvider;
    this.getDailyCapsuleUseCaseProvider = getDailyCapsuleUseCaseProvider;
    this.markCapsuleAsSeenUseCaseProvider = markCapsuleAsSeenUseCaseProvider;
    this.logGamificationEventUseCaseProvider = logGamificationEventUseCaseProvider;
  }

  @Override
  public SleepSummaryScreenViewModel get() {
    // Resolves the providers in constructor order and returns a new view model on each call.
    // Whether the use cases are shared between calls depends on how each provider was bound. If
    // any provider throws, no view model is built.
    return newInstance(getQuickRelaxationExercisesUseCaseProvider.get(), getSleepIndicationUseCaseProvider.get(), getDailyCapsuleUseCaseProvider.get(), markCapsuleAsSeenUseCaseProvider.get(), logGamificationEventUseCaseProvider.get());
  }

  public static SleepSummaryScreenViewModel_Factory create(
      Provider<GetQuickRelaxationExercisesUseCase> getQuickRelaxationExercisesUseCaseProvider,
      Provider<GetSleepIndicationUseCase> getSleepIndicationUseCaseProvider,
      Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleUseCaseProvider,
      Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    return new SleepSummaryScreenViewModel_Factory(getQuickRelaxationExercisesUseCaseProvider, getSleepIndicationUseCaseProvider, getDailyCapsuleUseCaseProvider, markCapsuleAsSeenUseCaseProvider, logGamificationEventUseCaseProvider);
  }

  public static SleepSummaryScreenViewModel newInstance(
      GetQuickRelaxationExercisesUseCase getQuickRelaxationExercisesUseCase,
      GetSleepIndicationUseCase getSleepIndicationUseCase,
      GetDailyCapsuleByTypeUseCase getDailyCapsuleUseCase,
      MarkCapsuleAsSeenUseCase markCapsuleAsSeenUseCase,
      LogGamificationEventUseCase logGamificationEventUseCase) {
    // Argument order must match the constructor. All five types differ, so a reordered constructor
    // fails to compile here instead of swapping use cases. This method can also be called directly
    // with ready-made use cases.
    return new SleepSummaryScreenViewModel(getQuickRelaxationExercisesUseCase, getSleepIndicationUseCase, getDailyCapsuleUseCase, markCapsuleAsSeenUseCase, logGamificationEventUseCase);
  }
}
