/*
 * Supplies HandleNutritionGamificationEventUseCase objects that take a BadgeRepository and a
 * NutritionGamificationRepository. The create method captures the two providers. The get() method
 * resolves them at call time and hands them to newInstance, which creates a new use case per call.
 * newInstance is also usable on its own when both repositories are already at hand.
 */
package com.evmedex.features.gamification.domain.usecase;

import com.evmedex.features.gamification.domain.repository.BadgeRepository;
import com.evmedex.features.gamification.domain.repository.NutritionGamificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleNutritionGamificationEventUseCase_Factory implements Factory<HandleNutritionGamificationEventUseCase> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<NutritionGamificationRepository> nutritionGamificationRepositoryProvider;

  /**
   * The constructor stays private so construction goes through create. It resolves nothing, so a
   * provider that would fail does so only inside get().
   */
  private HandleNutritionGamificationEventUseCase_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<NutritionGamificationRepository> nutritionGamificationRepositoryProvider) {
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.nutritionGamificationRepositoryProvider = nutritionGamificationRepositoryProvider;
  }

  @Override
  public HandleNutritionGamificationEventUseCase get() {
    // The badge repository is fetched first, then the nutrition repository, which matches the
    // order of the use case constructor's parameters.
    return newInstance(badgeRepositoryProvider.get(), nutritionGamificationRepositoryProvider.get());
  }

  public static HandleNutritionGamificationEventUseCase_Factory create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<NutritionGamificationRepository> nutritionGamificationRepositoryProvider) {
    return new HandleNutritionGamificationEventUseCase_Factory(badgeRepositoryProvider, nutritionGamificationRepositoryProvider);
  }

  public static HandleNutritionGamificationEventUseCase newInstance(BadgeRepository badgeRepository,
      NutritionGamificationRepository nutritionGamificationRepository) {
    return new HandleNutritionGamificationEventUseCase(badgeRepository, nutritionGamificationRepository);
  }
}
