/*
 * Constructs DashboardViewModel instances from six use cases: daily challenge processing, user
 * detail updates, user lookup, logout, login date handling and gamification event logging. create
 * captures one Provider per dependency and passes them to the private constructor. get resolves
 * all six providers and forwards the values to newInstance, which invokes the view model
 * constructor. The factory holds no other state and caches nothing, so each get returns a new view
 * model.
 */
package com.evmedex.features.home.presentation.dashboad;

import com.evmedex.common.domain.usecases.GetUserUseCase;
import com.evmedex.common.domain.usecases.LogOutUseCase;
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase;
import com.evmedex.features.gamification.domain.usecase.HandleLoginDateUseCase;
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase;
import com.evmedex.features.gamification.domain.usecase.ProcessDailyChallengeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * The six providers are fixed at construction and read only in get, in the same order as the
   * view model's constructor parameters.
   */
  private final Provider<ProcessDailyChallengeUseCase> processDailyChallengeUseCaseProvider;

  private final Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<HandleLoginDateUseCase> handleLoginDateUseCaseProvider;

  private final Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider;

  /**
   * Private, so instances come only through create; the fields are final and never reassigned
   * after this point.
   */
  private DashboardViewModel_Factory(
      Provider<ProcessDailyChallengeUseCase> processDailyChallengeUseCaseProvider,
      Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<HandleLoginDateUseCase> handleLoginDateUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    this.processDailyChallengeUseCaseProvider = processDailyChallengeUseCaseProvider;
    this.updateUserDetailsUseCaseProvider = updateUserDetailsUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.handleLoginDateUseCaseProvider = handleLoginDateUseCaseProvider;
    this.logGamificationEventUseCaseProvider = logGamificationEventUseCaseProvider;
  }

  @Override
  public DashboardViewModel get() {
    // All six dependency types differ, so a reordering here that does not match newInstance fails
    // to compile rather than passing a value to the wrong parameter.
    return newInstance(processDailyChallengeUseCaseProvider.get(), updateUserDetailsUseCaseProvider.get(), getUserUseCaseProvider.get(), logOutUseCaseProvider.get(), handleLoginDateUseCaseProvider.get(), logGamificationEventUseCaseProvider.get());
  }

  /**
   * Takes the providers in the same order the constructor stores them; no provider is resolved at
   * this point.
   */
  public static DashboardViewModel_Factory create(
      Provider<ProcessDailyChallengeUseCase> processDailyChallengeUseCaseProvider,
      Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<HandleLoginDateUseCase> handleLoginDateUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    return new DashboardViewModel_Factory(processDailyChallengeUseCaseProvider, updateUserDetailsUseCaseProvider, getUserUseCaseProvider, logOutUseCaseProvider, handleLoginDateUseCaseProvider, logGamificationEventUseCaseProvider);
  }

  /**
   * Static so callers already holding the use cases can build the view model without providers;
   * the arguments are forwarded to the constructor without any checks.
   */
  public static DashboardViewModel newInstance(
      ProcessDailyChallengeUseCase processDailyChallengeUseCase,
      UpdateUserDetailsUseCase updateUserDetailsUseCase, GetUserUseCase getUserUseCase,
      LogOutUseCase logOutUseCase, HandleLoginDateUseCase handleLoginDateUseCase,
      LogGamificationEventUseCase logGamificationEventUseCase) {
    return new DashboardViewModel(processDailyChallengeUseCase, updateUserDetailsUseCase, getUserUseCase, logOutUseCase, handleLoginDateUseCase, logGamificationEventUseCase);
  }
}
