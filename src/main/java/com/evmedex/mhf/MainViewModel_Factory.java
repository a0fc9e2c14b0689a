/*
 * Builds MainViewModel instances for Dagger from fifteen use-case providers. A caller first
 * obtains a factory through create, which stores each provider in a final field, and the factory
 * holds no other state. Each get() call asks every provider for a value in field order and passes
 * the results to newInstance, which calls the MainViewModel constructor with them. Argument order
 * is positional through all three paths (constructor, get, newInstance), so adding, removing or
 * reordering a MainViewModel constructor parameter means changing each of them the same way.
 */
package com.evmedex.mhf;

import com.evmedex.common.domain.usecases.GetDBVersionLocalUseCase;
import com.evmedex.common.domain.usecases.GetDBVersionRemoteUseCase;
import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase;
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedPrimarySurvey;
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedSatisfaction30Days;
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedSecondarySurvey;
import com.evmedex.common.domain.usecases.GetIsUserLoggingUseCase;
import com.evmedex.common.domain.usecases.GetMFACheckedUseCase;
import com.evmedex.common.domain.usecases.GetSatisfactionSnoozeTime;
import com.evmedex.common.domain.usecases.GetUserUseCase;
import com.evmedex.common.domain.usecases.LoadContentUseCase;
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase;
import com.evmedex.common.domain.usecases.SetSatisfactionSnoozeTime;
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase;
import com.evmedex.features.gamification.domain.usecase.ObserveBadgeUnlockedUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so the graph can ask for a MainViewModel without knowing how its
 * fifteen dependencies are obtained.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Each provider field is set once in the constructor and only read in get(); nothing is resolved
   * until get() is called.
   */
  private final Provider<GetIsUserLoggingUseCase> getIsUserLoggingUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetMFACheckedUseCase> getMFACheckedUseCaseProvider;

  private final Provider<GetIsUserHasCompletedPrimarySurvey> getIsUserHasCompletedPrimarySurveyProvider;

  private final Provider<GetIsUserHasCompletedSecondarySurvey> getIsUserHasCompletedSecondarySurveyProvider;

  private final Provider<GetIsUserHasCompletedSatisfaction30Days> getIsUserHasCompletedSatisfaction30DaysProvider;

  private final Provider<SetSatisfactionSnoozeTime> setSatisfactionSnoozeTimeProvider;

  private final Provider<GetSatisfactionSnoozeTime> getSatisfactionSnoozeTimeProvider;

  private final Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleByTypeUseCaseProvider;

  private final Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider;

  private final Provider<ObserveBadgeUnlockedUseCase> observeBadgeUnlockedUseCaseProvider;

  private final Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider;

  private final Provider<GetDBVersionRemoteUseCase> getDBVersionRemoteUseCaseProvider;

  private final Provider<GetDBVersionLocalUseCase> getDBVersionLocalUseCaseProvider;

  private final Provider<LoadContentUseCase> loadContentUseCaseProvider;

  /**
   * Private so that instances come only from create, which is the entry point the injection graph
   * uses.
   */
  private MainViewModel_Factory(Provider<GetIsUserLoggingUseCase> getIsUserLoggingUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetMFACheckedUseCase> getMFACheckedUseCaseProvider,
      Provider<GetIsUserHasCompletedPrimarySurvey> getIsUserHasCompletedPrimarySurveyProvider,
      Provider<GetIsUserHasCompletedSecondarySurvey> getIsUserHasCompletedSecondarySurveyProvider,
      Provider<GetIsUserHasCompletedSatisfaction30Days> getIsUserHasCompletedSatisfaction30DaysProvider,
      Provider<SetSatisfactionSnoozeTime> setSatisfactionSnoozeTimeProvider,
      Provider<GetSatisfactionSnoozeTime> getSatisfactionSnoozeTimeProvider,
      Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleByTypeUseCaseProvider,
      Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider,
      Provider<ObserveBadgeUnlockedUseCase> observeBadgeUnlockedUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider,
      Provider<GetDBVersionRemoteUseCase> getDBVersionRemoteUseCaseProvider,
      Provider<GetDBVersionLocalUseCase> getDBVersionLocalUseCaseProvider,
      Provider<LoadContentUseCase> loadContentUseCaseProvider) {
    // Providers are stored as given with no null checks, so a null provider is only noticed when
    // get() dereferences it, not at construction time.
    this.getIsUserLoggingUseCaseProvider = getIsUserLoggingUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getMFACheckedUseCaseProvider = getMFACheckedUseCaseProvider;
    this.getIsUserHasCompletedPrimarySurveyProvider = getIsUserHasCompletedPrimarySurveyProvider;
    this.getIsUserHasCompletedSecondarySurveyProvider = getIsUserHasCompletedSecondarySurveyProvider;
    this.getIsUserHasCompletedSatisfaction30DaysProvider = getIsUserHasCompletedSatisfaction30DaysProvider;
    this.setSatisfactionSnoozeTimeProvider = setSatisfactionSnoozeTimeProvider;
    this.getSatisfactionSnoozeTimeProvider = getSatisfactionSnoozeTimeProvider;
    this.getDailyCapsuleByTypeUseCaseProvider = getDailyCapsuleByTypeUseCaseProvider;
    this.markCapsuleAsSeenUseCaseProvider = markCapsuleAsSeenUseCaseProvider;
    this.observeBadgeUnlockedUseCaseProvider = observeBadgeUnlockedUseCaseProvider;
    this.logGamificationEventUseCaseProvider = logGamificationEventUseCaseProvider;
    this.getDBVersionRemoteUseCaseProvider = getDBVersionRemoteUseCaseProvider;
    this.getDBVersionLocalUseCaseProvider = getDBVersionLocalUseCaseProvider;
    this.loadContentUseCaseProvider = loadContentUseCaseProvider;
  }

  /**
   * Resolves dependencies lazily, on every call rather than once at construction.
   */
  @Override
  public MainViewModel get() {
    // Calls get() on all fifteen providers in declaration order and then delegates to newInstance,
    // so each call yields a new MainViewModel; whether the use cases inside are shared or new
    // depends only on what each provider returns.
    return newInstance(getIsUserLoggingUseCaseProvider.get(), getUserUseCaseProvider.get(), getMFACheckedUseCaseProvider.get(), getIsUserHasCompletedPrimarySurveyProvider.get(), getIsUserHasCompletedSecondarySurveyProvider.get(), getIsUserHasCompletedSatisfaction30DaysProvider.get(), setSatisfactionSnoozeTimeProvider.get(), getSatisfactionSnoozeTimeProvider.get(), getDailyCapsuleByTypeUseCaseProvider.get(), markCapsuleAsSeenUseCaseProvider.get(), observeBadgeUnlockedUseCaseProvider.get(), logGamificationEventUseCaseProvider.get(), getDBVersionRemoteUseCaseProvider.get(), getDBVersionLocalUseCaseProvider.get(), loadContentUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory on each call, with no
   * caching and no checks on the arguments.
   */
  public static MainViewModel_Factory create(
      Provider<GetIsUserLoggingUseCase> getIsUserLoggingUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetMFACheckedUseCase> getMFACheckedUseCaseProvider,
      Provider<GetIsUserHasCompletedPrimarySurvey> getIsUserHasCompletedPrimarySurveyProvider,
      Provider<GetIsUserHasCompletedSecondarySurvey> getIsUserHasCompletedSecondarySurveyProvider,
      Provider<GetIsUserHasCompletedSatisfaction30Days> getIsUserHasCompletedSatisfaction30DaysProvider,
      Provider<SetSatisfactionSnoozeTime> setSatisfactionSnoozeTimeProvider,
      Provider<GetSatisfactionSnoozeTime> getSatisfactionSnoozeTimeProvider,
      Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleByTypeUseCaseProvider,
      Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider,
      Provider<ObserveBadgeUnlockedUseCase> observeBadgeUnlockedUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider,
      Provider<GetDBVersionRemoteUseCase> getDBVersionRemoteUseCaseProvider,
      Provider<GetDBVersionLocalUseCase> getDBVersionLocalUseCaseProvider,
      Provider<LoadContentUseCase> loadContentUseCaseProvider) {
    // Passes the providers through in the same order as the constructor parameters, which each
    // have a distinct type, so a mismatch shows up as a type error.
    return new MainViewModel_Factory(getIsUserLoggingUseCaseProvider, getUserUseCaseProvider, getMFACheckedUseCaseProvider, getIsUserHasCompletedPrimarySurveyProvider, getIsUserHasCompletedSecondarySurveyProvider, getIsUserHasCompletedSatisfaction30DaysProvider, setSatisfactionSnoozeTimeProvider, getSatisfactionSnoozeTimeProvider, getDailyCapsuleByTypeUseCaseProvider, markCapsuleAsSeenUseCaseProvider, observeBadgeUnlockedUseCaseProvider, logGamificationEventUseCaseProvider, getDBVersionRemoteUseCaseProvider, getDBVersionLocalUseCaseProvider, loadContentUseCaseProvider);
  }

  /**
   * Builds a MainViewModel from use cases that are already resolved, skipping the providers, for
   * callers that hold the dependencies directly.
   */
  public static MainViewModel newInstance(GetIsUserLoggingUseCase getIsUserLoggingUseCase,
      GetUserUseCase getUserUseCase, GetMFACheckedUseCase getMFACheckedUseCase,
      GetIsUserHasCompletedPrimarySurvey getIsUserHasCompletedPrimarySurvey,
      GetIsUserHasCompletedSecondarySurvey getIsUserHasCompletedSecondarySurvey,
      GetIsUserHasCompletedSatisfaction30Days getIsUserHasCompletedSatisfaction30Days,
      SetSatisfactionSnoozeTime setSatisfactionSnoozeTime,
      GetSatisfactionSnoozeTime getSatisfactionSnoozeTime,
      GetDailyCapsuleByTypeUseCase getDailyCapsuleByTypeUseCase,
      MarkCapsuleAsSeenUseCase markCapsuleAsSeenUseCase,
      ObserveBadgeUnlockedUseCase observeBadgeUnlockedUseCase,
      LogGamificationEventUseCase logGamificationEventUseCase,
      GetDBVersionRemoteUseCase getDBVersionRemoteUseCase,
      GetDBVersionLocalUseCase getDBVersionLocalUseCase, LoadContentUseCase loadContentUseCase) {
    // Forwards the arguments unchanged and in the same order to the MainViewModel constructor,
    // which is the only place the instance is actually created.
    return new MainViewModel(getIsUserLoggingUseCase, getUserUseCase, getMFACheckedUseCase, getIsUserHasCompletedPrimarySurvey, getIsUserHasCompletedSecondarySurvey, getIsUserHasCompletedSatisfaction30Days, setSatisfactionSnoozeTime, getSatisfactionSnoozeTime, getDailyCapsuleByTypeUseCase, markCapsuleAsSeenUseCase, observeBadgeUnlockedUseCase, logGamificationEventUseCase, getDBVersionRemoteUseCase, getDBVersionLocalUseCase, loadContentUseCase);
  }
}
