/*
 * Supplies HandleSleepGamificationEventUseCase objects that need a BadgeRepository and a
 * SleepGamificationRepository. The create method captures both providers. The get() method
 * resolves them when asked and passes them to newInstance, which builds a new use case. The
 * factory itself holds no use case or repository, only the two providers.
 */
package com.evmedex.features.gamification.domain.usecase;

import com.evmedex.features.gamification.domain.repository.BadgeRepository;
import com.evmedex.features.gamification.domain.repository.SleepGamificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleSleepGamificationEventUseCase_Factory implements Factory<HandleSleepGamificationEventUseCase> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<SleepGamificationRepository> sleepGamificationRepositoryProvider;

  /**
   * This constructor is private, so factories come only from create. The providers are stored as
   * given, with no null check.
   */
  private HandleSleepGamificationEventUseCase_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<SleepGamificationRepository> sleepGamificationRepositoryProvider) {
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.sleepGamificationRepositoryProvider = sleepGamificationRepositoryProvider;
  }

  @Override
  public HandleSleepGamificationEventUseCase get() {
    // Resolution order is badge first, then sleep. A fresh use case is returned on every call.
    return newInstance(badgeRepositoryProvider.get(), sleepGamificationRepositoryProvider.get());
  }

  public static HandleSleepGamificationEventUseCase_Factory create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<SleepGamificationRepository> sleepGamificationRepositoryProvider) {
    return new HandleSleepGamificationEventUseCase_Factory(badgeRepositoryProvider, sleepGamificationRepositoryProvider);
  }

  public static HandleSleepGamificationEventUseCase newInstance(BadgeRepository badgeRepository,
      SleepGamificationRepository sleepGamificationRepository) {
    return new HandleSleepGamificationEventUseCase(badgeRepository, sleepGamificationRepository);
  }
}
