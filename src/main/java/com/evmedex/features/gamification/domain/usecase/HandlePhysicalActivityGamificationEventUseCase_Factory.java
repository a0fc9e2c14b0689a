/*
 * Supplies HandlePhysicalActivityGamificationEventUseCase objects built from a BadgeRepository and
 * a PhysicalActivityGamificationRepository. The two providers are saved by create in final fields.
 * Each get() turns them into concrete repositories and calls newInstance, which constructs a
 * separate use case every time. Since the two parameter types differ, mixing up their order fails
 * to compile rather than wiring the wrong repository.
 */
package com.evmedex.features.gamification.domain.usecase;

import com.evmedex.features.gamification.domain.repository.BadgeRepository;
import com.evmedex.features.gamification.domain.repository.PhysicalActivityGamificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandlePhysicalActivityGamificationEventUseCase_Factory implements Factory<HandlePhysicalActivityGamificationEventUseCase> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<PhysicalActivityGamificationRepository> physicalActivityGamificationRepositoryProvider;

  /**
   * Holds the providers without calling them. Creating the factory therefore never touches either
   * repository.
   */
  private HandlePhysicalActivityGamificationEventUseCase_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<PhysicalActivityGamificationRepository> physicalActivityGamificationRepositoryProvider) {
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.physicalActivityGamificationRepositoryProvider = physicalActivityGamificationRepositoryProvider;
  }

  @Override
  public HandlePhysicalActivityGamificationEventUseCase get() {
    // Each call resolves both providers again and returns a use case that is not retained here.
    return newInstance(badgeRepositoryProvider.get(), physicalActivityGamificationRepositoryProvider.get());
  }

  public static HandlePhysicalActivityGamificationEventUseCase_Factory create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<PhysicalActivityGamificationRepository> physicalActivityGamificationRepositoryProvider) {
    return new HandlePhysicalActivityGamificationEventUseCase_Factory(badgeRepositoryProvider, physicalActivityGamificationRepositoryProvider);
  }

  public static HandlePhysicalActivityGamificationEventUseCase newInstance(
      BadgeRepository badgeRepository,
      PhysicalActivityGamificationRepository physicalActivityGamificationRepository) {
    return new HandlePhysicalActivityGamificationEventUseCase(badgeRepository, physicalActivityGamificationRepository);
  }
}
