/*
 * Supplies ObserveBadgeUnlockedUseCase objects backed by a BadgeRepository. The create method
 * stores the provider. Each get() asks it for a repository and passes that to newInstance, which
 * constructs a new use case.
 */
package com.evmedex.features.gamification.domain.usecase;

import com.evmedex.features.gamification.domain.repository.BadgeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObserveBadgeUnlockedUseCase_Factory implements Factory<ObserveBadgeUnlockedUseCase> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private ObserveBadgeUnlockedUseCase_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider) {
    this.badgeRepositoryProvider = badgeRepositoryProvider;
  }

  @Override
  public ObserveBadgeUnlockedUseCase get() {
    // The lookup happens per call and the result is not kept, so every call yields a distinct use
    // case.
    return newInstance(badgeRepositoryProvider.get());
  }

  public static ObserveBadgeUnlockedUseCase_Factory create(
      Provider<BadgeRepository> badgeRepositoryProvider) {
    return new ObserveBadgeUnlockedUseCase_Factory(badgeRepositoryProvider);
  }

  public static ObserveBadgeUnlockedUseCase newInstance(BadgeRepository badgeRepository) {
    return new ObserveBadgeUnlockedUseCase(badgeRepository);
  }
}
