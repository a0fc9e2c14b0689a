/*
 * Builds BadgeTrackerViewModel instances for Dagger from two providers, one for GetBadgeUseCase
 * and one for GetUserProgressUseCase. create() stores both providers, and get() resolves each one
 * and hands them to newInstance(), which calls the constructor. Every get() therefore yields a new
 * view model.
 */
package com.evmedex.features.gamification.presentation.screen;

import com.evmedex.features.gamification.domain.usecase.GetBadgeUseCase;
import com.evmedex.features.gamification.domain.usecase.GetUserProgressUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BadgeTrackerViewModel_Factory implements Factory<BadgeTrackerViewModel> {
  private final Provider<GetBadgeUseCase> getBadgesUseCaseProvider;

  private final Provider<GetUserProgressUseCase> getUserProgressUseCaseProvider;

  private BadgeTrackerViewModel_Factory(Provider<GetBadgeUseCase> getBadgesUseCaseProvider,
      Provider<GetUserProgressUseCase> getUserProgressUseCaseProvider) {
    this.getBadgesUseCaseProvider = getBadgesUseCaseProvider;
    this.getUserProgressUseCaseProvider = getUserProgressUseCaseProvider;
  }

  @Override
  public BadgeTrackerViewModel get() {
    // Arguments are resolved in constructor order, the badge use case first and then user
    // progress. The two provider types differ, so swapping them in create() would not compile.
    return newInstance(getBadgesUseCaseProvider.get(), getUserProgressUseCaseProvider.get());
  }

  public static BadgeTrackerViewModel_Factory create(
      Provider<GetBadgeUseCase> getBadgesUseCaseProvider,
      Provider<GetUserProgressUseCase> getUserProgressUseCaseProvider) {
    return new BadgeTrackerViewModel_Factory(getBadgesUseCaseProvider, getUserProgressUseCaseProvider);
  }

  public static BadgeTrackerViewModel newInstance(GetBadgeUseCase getBadgesUseCase,
      GetUserProgressUseCase getUserProgressUseCase) {
    return new BadgeTrackerViewModel(getBadgesUseCase, getUserProgressUseCase);
  }
}
