/*
 * Builds StressSummaryViewModel instances for the dependency-injection graph from four providers:
 * quick relaxation exercises, daily capsule by type, marking a capsule as seen, and gamification
 * event logging. The graph calls create once with the providers, then calls get whenever a view
 * model is needed. Get draws one value from each provider and passes them through newInstance to
 * the constructor in that same order.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary;

import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase;
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase;
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExercisesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StressSummaryViewModel_Factory implements Factory<StressSummaryViewModel> {
  private final Provider<GetQuickRelaxationExercisesUseCase> getQuickRelaxationExercisesUseCaseProvider;

  private final Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleByTypeUseCaseProvider;

  private final Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider;

  private final Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider;

  /**
   * Private, so instances come only from create; the providers are stored as given, without null
   * checks.
   */
  private StressSummaryViewModel_Factory(
      Provider<GetQuickRelaxationExercisesUseCase> getQuickRelaxationExercisesUseCaseProvider,
      Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleByTypeUseCaseProvider,
      Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    this.getQuickRelaxationExercisesUseCaseProvider = getQuickRelaxationExercisesUseCaseProvider;
    this.getDailyCapsuleByTypeUseCaseProvider = getDailyCapsuleByTypeUseCaseProvider;
    this.markCapsuleAsSeenUseCaseProvider = markCapsuleAsSeenUseCaseProvider;
    this.logGamificationEventUseCaseProvider = logGamificationEventUseCaseProvider;
  }

  @Override
  public StressSummaryViewModel get() {
    return newInstance(getQuickRelaxationExercisesUseCaseProvider.get(), getDailyCapsuleByTypeUseCaseProvider.get(), markCapsuleAsSeenUseCaseProvider.get(), logGamificationEventUseCaseProvider.get());
  }

  public static StressSummaryViewModel_Factory create(
      Provider<GetQuickRelaxationExercisesUseCase> getQuickRelaxationExercisesUseCaseProvider,
      Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleByTypeUseCaseProvider,
      Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    return new StressSummaryViewModel_Factory(getQuickRelaxationExercisesUseCaseProvider, getDailyCapsuleByTypeUseCaseProvider, markCapsuleAsSeenUseCaseProvider, logGamificationEventUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the four use cases build the view model directly, skipping
   * the providers; the arguments go to the constructor in the order received.
   */
  public static StressSummaryViewModel newInstance(
      GetQuickRelaxationExercisesUseCase getQuickRelaxationExercisesUseCase,
      GetDailyCapsuleByTypeUseCase getDailyCapsuleByTypeUseCase,
      MarkCapsuleAsSeenUseCase markCapsuleAsSeenUseCase,
      LogGamificationEventUseCase logGamificationEventUseCase) {
    return new StressSummaryViewModel(getQuickRelaxationExercisesUseCase, getDailyCapsuleByTypeUseCase, markCapsuleAsSeenUseCase, logGamificationEventUseCase);
  }
}
