/*
 * Supplies HandleCapsuleGamificationEventUseCase objects wired to a BadgeRepository and a
 * CapsuleGamificationRepository. The two providers are stored unresolved when create runs. Each
 * get() pulls one repository from each provider and forwards them to newInstance, which constructs
 * a new use case. The badge provider is always listed first, in the fields, create, get and
 * newInstance alike.
 */
package com.evmedex.features.gamification.domain.usecase;

import com.evmedex.features.gamification.domain.repository.BadgeRepository;
import com.evmedex.features.gamification.domain.repository.CapsuleGamificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleCapsuleGamificationEventUseCase_Factory implements Factory<HandleCapsuleGamificationEventUseCase> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<CapsuleGamificationRepository> capsuleGamificationRepositoryProvider;

  /**
   * This constructor only stores the providers and asks neither of them for anything, so building
   * the factory has no cost and needs no repository to exist yet.
   */
  private HandleCapsuleGamificationEventUseCase_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<CapsuleGamificationRepository> capsuleGamificationRepositoryProvider) {
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.capsuleGamificationRepositoryProvider = capsuleGamificationRepositoryProvider;
  }

  @Override
  public HandleCapsuleGamificationEventUseCase get() {
    // A new use case is built on every call; the factory keeps no reference to it.
    return newInstance(badgeRepositoryProvider.get(), capsuleGamificationRepositoryProvider.get());
  }

  public static HandleCapsuleGamificationEventUseCase_Factory create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<CapsuleGamificationRepository> capsuleGamificationRepositoryProvider) {
    return new HandleCapsuleGamificationEventUseCase_Factory(badgeRepositoryProvider, capsuleGamificationRepositoryProvider);
  }

  public static HandleCapsuleGamificationEventUseCase newInstance(BadgeRepository badgeRepository,
      CapsuleGamificationRepository capsuleGamificationRepository) {
    return new HandleCapsuleGamificationEventUseCase(badgeRepository, capsuleGamificationRepository);
  }
}
