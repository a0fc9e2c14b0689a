/*
 * Supplies GetBadgeUseCase objects backed by a BadgeRepository. The create method wraps a
 * repository provider once. Each get() call then asks that provider for a repository and hands it
 * to newInstance, which constructs a new use case.
 */
package com.evmedex.features.gamification.domain.usecase;

import com.evmedex.features.gamification.domain.repository.BadgeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBadgeUseCase_Factory implements Factory<GetBadgeUseCase> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private GetBadgeUseCase_Factory(Provider<BadgeRepository> badgeRepositoryProvider) {
    this.badgeRepositoryProvider = badgeRepositoryProvider;
  }

  @Override
  public GetBadgeUseCase get() {
    // The repository is looked up at call time, not when the factory is built, and the result is
    // never stored, so every call returns a distinct use case.
    return newInstance(badgeRepositoryProvider.get());
  }

  public static GetBadgeUseCase_Factory create(Provider<BadgeRepository> badgeRepositoryProvider) {
    return new GetBadgeUseCase_Factory(badgeRepositoryProvider);
  }

  public static GetBadgeUseCase newInstance(BadgeRepository badgeRepository) {
    return new GetBadgeUseCase(badgeRepository);
  }
}
