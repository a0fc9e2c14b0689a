/*
 * Supplies HandleEngagementGamificationUseCase objects from a BadgeRepository and a
 * UserEngagementRepository. The create method keeps both providers. The get() method resolves them
 * in that order and gives them to newInstance, which returns a newly constructed use case each
 * time. Because the factory holds only providers, it does not decide whether the repositories are
 * shared between use cases.
 */
package com.evmedex.features.gamification.domain.usecase;

import com.evmedex.features.gamification.domain.repository.BadgeRepository;
import com.evmedex.features.gamification.domain.repository.UserEngagementRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleEngagementGamificationUseCase_Factory implements Factory<HandleEngagementGamificationUseCase> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<UserEngagementRepository> userEngagementRepositoryProvider;

  private HandleEngagementGamificationUseCase_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<UserEngagementRepository> userEngagementRepositoryProvider) {
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.userEngagementRepositoryProvider = userEngagementRepositoryProvider;
  }

  @Override
  public HandleEngagementGamificationUseCase get() {
    // Both lookups happen on each call, so a change in what either provider returns is seen by the
    // next use case built.
    return newInstance(badgeRepositoryProvider.get(), userEngagementRepositoryProvider.get());
  }

  public static HandleEngagementGamificationUseCase_Factory create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<UserEngagementRepository> userEngagementRepositoryProvider) {
    return new HandleEngagementGamificationUseCase_Factory(badgeRepositoryProvider, userEngagementRepositoryProvider);
  }

  public static HandleEngagementGamificationUseCase newInstance(BadgeRepository badgeRepository,
      UserEngagementRepository userEngagementRepository) {
    return new HandleEngagementGamificationUseCase(badgeRepository, userEngagementRepository);
  }
}
