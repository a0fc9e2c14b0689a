/*
 * Supplies HandleAssessmentGamificationEventUseCase objects, which need both a BadgeRepository and
 * an AssessmentGamificationRepository. The create method captures the two providers in final
 * fields. Each get() resolves both of them and passes the pair to newInstance, which builds a
 * fresh use case. Callers that already hold both repositories can call newInstance directly and
 * skip the providers.
 */
package com.evmedex.features.gamification.domain.usecase;

import com.evmedex.features.gamification.domain.repository.AssessmentGamificationRepository;
import com.evmedex.features.gamification.domain.repository.BadgeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleAssessmentGamificationEventUseCase_Factory implements Factory<HandleAssessmentGamificationEventUseCase> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<AssessmentGamificationRepository> assessmentGamificationRepositoryProvider;

  /**
   * This constructor is private, so create is the only way to build a factory. No null check is
   * made here, so a null provider only fails with an exception once get() dereferences it.
   */
  private HandleAssessmentGamificationEventUseCase_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<AssessmentGamificationRepository> assessmentGamificationRepositoryProvider) {
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.assessmentGamificationRepositoryProvider = assessmentGamificationRepositoryProvider;
  }

  @Override
  public HandleAssessmentGamificationEventUseCase get() {
    // Java evaluates arguments left to right, so the badge repository is resolved before the
    // assessment repository. This matches newInstance's parameter order.
    return newInstance(badgeRepositoryProvider.get(), assessmentGamificationRepositoryProvider.get());
  }

  public static HandleAssessmentGamificationEventUseCase_Factory create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<AssessmentGamificationRepository> assessmentGamificationRepositoryProvider) {
    return new HandleAssessmentGamificationEventUseCase_Factory(badgeRepositoryProvider, assessmentGamificationRepositoryProvider);
  }

  public static HandleAssessmentGamificationEventUseCase newInstance(BadgeRepository badgeRepository,
      AssessmentGamificationRepository assessmentGamificationRepository) {
    return new HandleAssessmentGamificationEventUseCase(badgeRepository, assessmentGamificationRepository);
  }
}
