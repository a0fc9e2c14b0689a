/*
 * Builds PhysicalActivityTrendViewModel instances for Dagger from three use case providers. create
 * wraps the providers in a factory, and get pulls one value from each provider and passes them to
 * newInstance, which calls the view model constructor. The factory keeps the providers rather than
 * their values, so each get call asks every provider again.
 */
package com.evmedex.features.physicalactivity.presentation.trend;

import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDurationGoalUseCase;
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityHistoriesUseCase;
import com.evmedex.features.physicalactivity.domain.usecases.SetPhysicalActivityDurationGoalUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhysicalActivityTrendViewModel_Factory implements Factory<PhysicalActivityTrendViewModel> {
  /**
   * Stored as a Provider so the use case is resolved on each get call, not when the factory is
   * built.
   */
  private final Provider<GetPhysicalActivityHistoriesUseCase> getPhysicalActivityHistoryUseCaseProvider;

  private final Provider<SetPhysicalActivityDurationGoalUseCase> setPhysicalActivityDurationGoalUseCaseProvider;

  private final Provider<GetPhysicalActivityDurationGoalUseCase> getPhysicalActivityDurationGoalUseCaseProvider;

  /**
   * Private so instances come only through create.
   */
  private PhysicalActivityTrendViewModel_Factory(
      Provider<GetPhysicalActivityHistoriesUseCase> getPhysicalActivityHistoryUseCaseProvider,
      Provider<SetPhysicalActivityDurationGoalUseCase> setPhysicalActivityDurationGoalUseCaseProvider,
      Provider<GetPhysicalActivityDurationGoalUseCase> getPhysicalActivityDurationGoalUseCaseProvider) {
    this.getPhysicalActivityHistoryUseCaseProvider = getPhysicalActivityHistoryUseCaseProvider;
    this.setPhysicalActivityDurationGoalUseCaseProvider = setPhysicalActivityDurationGoalUseCaseProvider;
    this.getPhysicalActivityDurationGoalUseCaseProvider = getPhysicalActivityDurationGoalUseCaseProvider;
  }

  @Override
  public PhysicalActivityTrendViewModel get() {
    // Arguments follow the constructor order of histories use case, set-goal use case, then
    // get-goal use case. Java evaluates them left to right, so the providers are queried in that
    // order and any failure in one of them stops construction before the view model exists.
    return newInstance(getPhysicalActivityHistoryUseCaseProvider.get(), setPhysicalActivityDurationGoalUseCaseProvider.get(), getPhysicalActivityDurationGoalUseCaseProvider.get());
  }

  public static PhysicalActivityTrendViewModel_Factory create(
      Provider<GetPhysicalActivityHistoriesUseCase> getPhysicalActivityHistoryUseCaseProvider,
      Provider<SetPhysicalActivityDurationGoalUseCase> setPhysicalActivityDurationGoalUseCaseProvider,
      Provider<GetPhysicalActivityDurationGoalUseCase> getPhysicalActivityDurationGoalUseCaseProvider) {
    return new PhysicalActivityTrendViewModel_Factory(getPhysicalActivityHistoryUseCaseProvider, setPhysicalActivityDurationGoalUseCaseProvider, getPhysicalActivityDurationGoalUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready use cases with no providers involved, so a caller
   * that already holds the dependencies need not go through get.
   */
  public static PhysicalActivityTrendViewModel newInstance(
      GetPhysicalActivityHistoriesUseCase getPhysicalActivityHistoryUseCase,
      SetPhysicalActivityDurationGoalUseCase setPhysicalActivityDurationGoalUseCase,
      GetPhysicalActivityDurationGoalUseCase getPhysicalActivityDurationGoalUseCase) {
    return new PhysicalActivityTrendViewModel(getPhysicalActivityHistoryUseCase, setPhysicalActivityDurationGoalUseCase, getPhysicalActivityDurationGoalUseCase);
  }
}
