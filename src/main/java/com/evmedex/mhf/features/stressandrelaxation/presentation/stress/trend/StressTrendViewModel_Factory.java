/*
 * Builds StressTrendViewModel instances for Dagger, taking the GetQuickRelaxationHistoryUseCase
 * from a Provider held since construction. The static create method wraps the Provider without
 * calling it, so the use case is resolved only when get is called. newInstance is the one place
 * the constructor is called, and get goes through it.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend;

import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StressTrendViewModel_Factory implements Factory<StressTrendViewModel> {
  private final Provider<GetQuickRelaxationHistoryUseCase> getQuickRelaxationHistoryUseCaseProvider;

  /**
   * Private, so instances come only through create.
   */
  private StressTrendViewModel_Factory(
      Provider<GetQuickRelaxationHistoryUseCase> getQuickRelaxationHistoryUseCaseProvider) {
    this.getQuickRelaxationHistoryUseCaseProvider = getQuickRelaxationHistoryUseCaseProvider;
  }

  @Override
  public StressTrendViewModel get() {
    // Asks the Provider for a use case on every call and builds a new view model from it, so two
    // calls give two separate view models.
    return newInstance(getQuickRelaxationHistoryUseCaseProvider.get());
  }

  public static StressTrendViewModel_Factory create(
      Provider<GetQuickRelaxationHistoryUseCase> getQuickRelaxationHistoryUseCaseProvider) {
    return new StressTrendViewModel_Factory(getQuickRelaxationHistoryUseCaseProvider);
  }

  /**
   * Lets callers build the view model from a use case they already hold, without going through a
   * Provider.
   */
  public static StressTrendViewModel newInstance(
      GetQuickRelaxationHistoryUseCase getQuickRelaxationHistoryUseCase) {
    return new StressTrendViewModel(getQuickRelaxationHistoryUseCase);
  }
}
