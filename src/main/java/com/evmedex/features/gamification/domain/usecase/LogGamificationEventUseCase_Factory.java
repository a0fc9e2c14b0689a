/*
 * Supplies LogGamificationEventUseCase objects, which depend on seven handler use cases: stress,
 * sleep, engagement, nutrition, physical activity, assessment and capsule. The create method
 * captures one provider per handler, and get() resolves all seven and passes them to newInstance
 * to build a new use case. The handlers are not built when the factory is created, only when get()
 * runs. If the providers are the handler factories in this package, each get() here also builds
 * seven new handlers, each pulling its own repositories.
 */
package com.evmedex.features.gamification.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogGamificationEventUseCase_Factory implements Factory<LogGamificationEventUseCase> {
  /**
   * Each field holds an unresolved provider for one handler. The field order matches the
   * constructor, create, get and newInstance parameter order, and all seven signatures must keep
   * that order.
   */
  private final Provider<HandleStressGamificationEventUseCase> handleStressGamificationEventUseCaseProvider;

  private final Provider<HandleSleepGamificationEventUseCase> handleSleepGamificationEventUseCaseProvider;

  private final Provider<HandleEngagementGamificationUseCase> handleEngagementGamificationUseCaseProvider;

  private final Provider<HandleNutritionGamificationEventUseCase> handleNutritionGamificationEventUseCaseProvider;

  private final Provider<HandlePhysicalActivityGamificationEventUseCase> handlePhysicalActivityGamificationEventUseCaseProvider;

  private final Provider<HandleAssessmentGamificationEventUseCase> handleAssessmentGamificationEventUseCaseProvider;

  private final Provider<HandleCapsuleGamificationEventUseCase> handleCapsuleGamificationEventUseCaseProvider;

  /**
   * This constructor is private, so create is the only way to build this factory. It stores the
   * seven providers without calling any of them, so no handler or repository is needed until get()
   * runs.
   */
  private LogGamificationEventUseCase_Factory(
      Provider<HandleStressGamificationEventUseCase> handleStressGamificationEventUseCaseProvider,
      Provider<HandleSleepGamificationEventUseCase> handleSleepGamificationEventUseCaseProvider,
      Provider<HandleEngagementGamificationUseCase> handleEngagementGamificationUseCaseProvider,
      Provider<HandleNutritionGamificationEventUseCase> handleNutritionGamificationEventUseCaseProvider,
      Provider<HandlePhysicalActivityGamificationEventUseCase> handlePhysicalActivityGamificationEventUseCaseProvider,
      Provider<HandleAssessmentGamificationEventUseCase> handleAssessmentGamificationEventUseCaseProvider,
      Provider<HandleCapsuleGamificationEventUseCase> handleCapsuleGamificationEventUseCaseProvider) {
    this.handleStressGamificationEventUseCaseProvider = handleStressGamificationEventUseCaseProvider;
    this.handleSleepGamificationEventUseCaseProvider = handleSleepGamificationEventUseCaseProvider;
    this.handleEngagementGamificationUseCaseProvider = handleEngagementGamificationUseCaseProvider;
    this.handleNutritionGamificationEventUseCaseProvider = handleNutritionGamificationEventUseCaseProvider;
    this.handlePhysicalActivityGamificationEventUseCaseProvider = handlePhysicalActivityGamificationEventUseCaseProvider;
    this.handleAssessmentGamificationEventUseCaseProvider = handleAssessmentGamificationEventUseCaseProvider;
    this.handleCapsuleGamificationEventUseCaseProvider = handleCapsuleGamificationEventUseCaseProvider;
  }

  @Override
  public LogGamificationEventUseCase get() {
    // Java evaluates these arguments left to right, so handlers are resolved from stress through
    // capsule in turn. If one provider throws, the later providers are not called and no use case
    // is returned.
    return newInstance(handleStressGamificationEventUseCaseProvider.get(), handleSleepGamificationEventUseCaseProvider.get(), handleEngagementGamificationUseCaseProvider.get(), handleNutritionGamificationEventUseCaseProvider.get(), handlePhysicalActivityGamificationEventUseCaseProvider.get(), handleAssessmentGamificationEventUseCaseProvider.get(), handleCapsuleGamificationEventUseCaseProvider.get());
  }

  /**
   * Accepts the seven providers in the same order as the constructor and simply forwards them.
   */
  public static LogGamificationEventUseCase_Factory create(
      Provider<HandleStressGamificationEventUseCase> handleStressGamificationEventUseCaseProvider,
      Provider<HandleSleepGamificationEventUseCase> handleSleepGamificationEventUseCaseProvider,
      Provider<HandleEngagementGamificationUseCase> handleEngagementGamificationUseCaseProvider,
      Provider<HandleNutritionGamificationEventUseCase> handleNutritionGamificationEventUseCaseProvider,
      Provider<HandlePhysicalActivityGamificationEventUseCase> handlePhysicalActivityGamificationEventUseCaseProvider,
      Provider<HandleAssessmentGamificationEventUseCase> handleAssessmentGamificationEventUseCaseProvider,
      Provider<HandleCapsuleGamificationEventUseCase> handleCapsuleGamificationEventUseCaseProvider) {
    return new LogGamificationEventUseCase_Factory(handleStressGamificationEventUseCaseProvider, handleSleepGamificationEventUseCaseProvider, handleEngagementGamificationUseCaseProvider, handleNutritionGamificationEventUseCaseProvider, handlePhysicalActivityGamificationEventUseCaseProvider, handleAssessmentGamificationEventUseCaseProvider, handleCapsuleGamificationEventUseCaseProvider);
  }

  /**
   * Builds the use case straight from seven ready handlers, with no providers involved. This suits
   * callers that already hold each handler and want to choose the instances themselves.
   */
  public static LogGamificationEventUseCase newInstance(
      HandleStressGamificationEventUseCase handleStressGamificationEventUseCase,
      HandleSleepGamificationEventUseCase handleSleepGamificationEventUseCase,
      HandleEngagementGamificationUseCase handleEngagementGamificationUseCase,
      HandleNutritionGamificationEventUseCase handleNutritionGamificationEventUseCase,
      HandlePhysicalActivityGamificationEventUseCase handlePhysicalActivityGamificationEventUseCase,
      HandleAssessmentGamificationEventUseCase handleAssessmentGamificationEventUseCase,
      HandleCapsuleGamificationEventUseCase handleCapsuleGamificationEventUseCase) {
    return new LogGamificationEventUseCase(handleStressGamificationEventUseCase, handleSleepGamificationEventUseCase, handleEngagementGamificationUseCase, handleNutritionGamificationEventUseCase, handlePhysicalActivityGamificationEventUseCase, handleAssessmentGamificationEventUseCase, handleCapsuleGamificationEventUseCase);
  }
}
