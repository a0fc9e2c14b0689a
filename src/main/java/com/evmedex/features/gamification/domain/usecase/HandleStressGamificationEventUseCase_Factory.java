/*
 * Supplies HandleStressGamificationEventUseCase objects from a StressGamificationRepository and a
 * BadgeRepository. Here the stress provider comes first and the badge provider second, and that
 * order holds in the fields, create, get and newInstance. Each get() resolves both providers and
 * builds a new use case through newInstance.
 */
package com.evmedex.features.gamification.domain.usecase;

import com.evmedex.features.gamification.domain.repository.BadgeRepository;
import com.evmedex.features.gamification.domain.repository.StressGamificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleStressGamificationEventUseCase_Factory implements Factory<HandleStressGamificationEventUseCase> {
  private final Provider<StressGamificationRepository> stressGamificationRepositoryProvider;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private HandleStressGamificationEventUseCase_Factory(
      Provider<StressGamificationRepository> stressGamificationRepositoryProvider,
      Provider<BadgeRepository> badgeRepositoryProvider) {
    // Parameter order differs from the sibling handler factories, where the badge provider leads.
    // Because the types differ, a swapped call does not compile.
    this.stressGamificationRepositoryProvider = stressGamificationRepositoryProvider;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
  }

  @Override
  public HandleStressGamificationEventUseCase get() {
    // The stress repository is resolved before the badge repository, following argument evaluation
    // order. Nothing is cached between calls.
    return newInstance(stressGamificationRepositoryProvider.get(), badgeRepositoryProvider.get());
  }

  public static HandleStressGamificationEventUseCase_Factory create(
      Provider<StressGamificationRepository> stressGamificationRepositoryProvider,
      Provider<BadgeRepository> badgeRepositoryProvider) {
    return new HandleStressGamificationEventUseCase_Factory(stressGamificationRepositoryProvider, badgeRepositoryProvider);
  }

  public static HandleStressGamificationEventUseCase newInstance(
      StressGamificationRepository stressGamificationRepository, BadgeRepository badgeRepository) {
    return new HandleStressGamificationEventUseCase(stressGamificationRepository, badgeRepository);
  }
}
