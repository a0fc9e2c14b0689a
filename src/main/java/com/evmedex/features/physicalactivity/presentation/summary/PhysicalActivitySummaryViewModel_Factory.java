/*
 * Builds PhysicalActivitySummaryViewModel instances for Dagger by holding one Provider per
 * constructor dependency and resolving them all on each get() call. The constructor is private, so
 * the static create method is the only way to construct the factory, and it stores the nine
 * providers unchanged. Each get() pulls one value from every provider in a fixed order and passes
 * them to newInstance. newInstance calls the view model constructor directly, so every call
 * returns a new view model. Code that already holds the resolved use cases can also call
 * newInstance on its own.
 */
package com.evmedex.features.physicalactivity.presentation.summary;

import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase;
import com.evmedex.common.domain.usecases.GetUserUseCase;
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase;
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase;
import com.evmedex.features.physicalactivity.domain.usecases.GetFavoritePhysicalActivityDemo;
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase;
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDemoExerciseCategoryUseCase;
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityIndicationUseCase;
import com.evmedex.features.physicalactivity.domain.usecases.SetFavoritePhysicalActivityDemo;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so the graph can ask for a PhysicalActivitySummaryViewModel through
 * a single get() method.
 */
public final class PhysicalActivitySummaryViewModel_Factory implements Factory<PhysicalActivitySummaryViewModel> {
  /**
   * Supplies the GetPhysicalActivityDemoExerciseCategoryUseCase; the field name does not follow
   * the type name, so match providers to constructor arguments by type and position rather than by
   * name.
   */
  private final Provider<GetPhysicalActivityDemoExerciseCategoryUseCase> getPhysicalActivityUseCaseProvider;

  private final Provider<GetFavoritePhysicalActivityDemo> getFavoritePhysicalActivityDemoProvider;

  private final Provider<GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase> getPhysicalActivityDemoExerciseByCategoryLimit5UseCaseProvider;

  private final Provider<SetFavoritePhysicalActivityDemo> setFavoritePhysicalActivityDemoProvider;

  private final Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleByTypeUseCaseProvider;

  private final Provider<GetPhysicalActivityIndicationUseCase> getPhysicalActivityIndicationUseCaseProvider;

  private final Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider;

  /**
   * Stores the providers without checking them, so a null provider goes unnoticed here and throws
   * NullPointerException only when get() dereferences it.
   */
  private PhysicalActivitySummaryViewModel_Factory(
      Provider<GetPhysicalActivityDemoExerciseCategoryUseCase> getPhysicalActivityUseCaseProvider,
      Provider<GetFavoritePhysicalActivityDemo> getFavoritePhysicalActivityDemoProvider,
      Provider<GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase> getPhysicalActivityDemoExerciseByCategoryLimit5UseCaseProvider,
      Provider<SetFavoritePhysicalActivityDemo> setFavoritePhysicalActivityDemoProvider,
      Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleByTypeUseCaseProvider,
      Provider<GetPhysicalActivityIndicationUseCase> getPhysicalActivityIndicationUseCaseProvider,
      Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    this.getPhysicalActivityUseCaseProvider = getPhysicalActivityUseCaseProvider;
    this.getFavoritePhysicalActivityDemoProvider = getFavoritePhysicalActivityDemoProvider;
    this.getPhysicalActivityDemoExerciseByCategoryLimit5UseCaseProvider = getPhysicalActivityDemoExerciseByCategoryLimit5UseCaseProvider;
    this.setFavoritePhysicalActivityDemoProvider = setFavoritePhysicalActivityDemoProvider;
    this.getDailyCapsuleByTypeUseCaseProvider = getDailyCapsuleByTypeUseCaseProvider;
    this.getPhysicalActivityIndicationUseCaseProvider = getPhysicalActivityIndicationUseCaseProvider;
    this.markCapsuleAsSeenUseCaseProvider = markCapsuleAsSeenUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.logGamificationEventUseCaseProvider = logGamificationEventUseCaseProvider;
  }

  @Override
  public PhysicalActivitySummaryViewModel get() {
    // Resolves the providers left to right in the order of the view model's constructor parameters
    // and keeps none of the results. Whether a use case instance is shared across view models
    // therefore depends on how each provider is bound.
    return newInstance(getPhysicalActivityUseCaseProvider.get(), getFavoritePhysicalActivityDemoProvider.get(), getPhysicalActivityDemoExerciseByCategoryLimit5UseCaseProvider.get(), setFavoritePhysicalActivityDemoProvider.get(), getDailyCapsuleByTypeUseCaseProvider.get(), getPhysicalActivityIndicationUseCaseProvider.get(), markCapsuleAsSeenUseCaseProvider.get(), getUserUseCaseProvider.get(), logGamificationEventUseCaseProvider.get());
  }

  /**
   * The dependency graph calls this static entry point to obtain the factory; each call creates a
   * new factory object, unlike the key-module factory, which returns one shared instance.
   */
  public static PhysicalActivitySummaryViewModel_Factory create(
      Provider<GetPhysicalActivityDemoExerciseCategoryUseCase> getPhysicalActivityUseCaseProvider,
      Provider<GetFavoritePhysicalActivityDemo> getFavoritePhysicalActivityDemoProvider,
      Provider<GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase> getPhysicalActivityDemoExerciseByCategoryLimit5UseCaseProvider,
      Provider<SetFavoritePhysicalActivityDemo> setFavoritePhysicalActivityDemoProvider,
      Provider<GetDailyCapsuleByTypeUseCase> getDailyCapsuleByTypeUseCaseProvider,
      Provider<GetPhysicalActivityIndicationUseCase> getPhysicalActivityIndicationUseCaseProvider,
      Provider<MarkCapsuleAsSeenUseCase> markCapsuleAsSeenUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    return new PhysicalActivitySummaryViewModel_Factory(getPhysicalActivityUseCaseProvider, getFavoritePhysicalActivityDemoProvider, getPhysicalActivityDemoExerciseByCategoryLimit5UseCaseProvider, setFavoritePhysicalActivityDemoProvider, getDailyCapsuleByTypeUseCaseProvider, getPhysicalActivityIndicationUseCaseProvider, markCapsuleAsSeenUseCaseProvider, getUserUseCaseProvider, logGamificationEventUseCaseProvider);
  }

  /**
   * Construction path with no providers involved, taking the nine use cases in the same order that
   * get() resolves them.
   */
  public static PhysicalActivitySummaryViewModel newInstance(
      GetPhysicalActivityDemoExerciseCategoryUseCase getPhysicalActivityUseCase,
      GetFavoritePhysicalActivityDemo getFavoritePhysicalActivityDemo,
      GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase getPhysicalActivityDemoExerciseByCategoryLimit5UseCase,
      SetFavoritePhysicalActivityDemo setFavoritePhysicalActivityDemo,
      GetDailyCapsuleByTypeUseCase getDailyCapsuleByTypeUseCase,
      GetPhysicalActivityIndicationUseCase getPhysicalActivityIndicationUseCase,
      MarkCapsuleAsSeenUseCase markCapsuleAsSeenUseCase, GetUserUseCase getUserUseCase,
      LogGamificationEventUseCase logGamificationEventUseCase) {
    // Passes the use cases by position, so adding, removing or reordering a view model constructor
    // parameter means changing this call, get(), create and the constructor here together.
    return new PhysicalActivitySummaryViewModel(getPhysicalActivityUseCase, getFavoritePhysicalActivityDemo, getPhysicalActivityDemoExerciseByCategoryLimit5UseCase, setFavoritePhysicalActivityDemo, getDailyCapsuleByTypeUseCase, getPhysicalActivityIndicationUseCase, markCapsuleAsSeenUseCase, getUserUseCase, logGamificationEventUseCase);
  }
}
