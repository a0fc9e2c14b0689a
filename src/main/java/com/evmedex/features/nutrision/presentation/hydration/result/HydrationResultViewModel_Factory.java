/*
 * Builds HydrationResultViewModel instances for Dagger from three dependencies: a SavedStateHandle
 * and two hydration use cases. The factory holds one Provider per constructor parameter, and
 * create is the only way to obtain a factory because the constructor is private. Each get() asks
 * every provider for a value and passes the results to newInstance, which calls the view model's
 * constructor. Nothing is cached, so each call yields a new view model. Whether the handle or the
 * use cases are shared between view models depends on how their providers are bound.
 */
package com.evmedex.features.nutrision.presentation.hydration.result;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.features.nutrision.domain.usecase.CalculateHydrationScoreUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetHydrationGoalUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HydrationResultViewModel_Factory implements Factory<HydrationResultViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetHydrationGoalUseCase> getHydrationGoalUseCaseProvider;

  private final Provider<CalculateHydrationScoreUseCase> calculateHydrationScoreUseCaseProvider;

  private HydrationResultViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetHydrationGoalUseCase> getHydrationGoalUseCaseProvider,
      Provider<CalculateHydrationScoreUseCase> calculateHydrationScoreUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getHydrationGoalUseCaseProvider = getHydrationGoalUseCaseProvider;
    this.calculateHydrationScoreUseCaseProvider = calculateHydrationScoreUseCaseProvider;
  }

  @Override
  public HydrationResultViewModel get() {
    // The providers are resolved here, not when the factory is built, and in the constructor's
    // parameter order; every call builds a fresh view model.
    return newInstance(savedStateHandleProvider.get(), getHydrationGoalUseCaseProvider.get(), calculateHydrationScoreUseCaseProvider.get());
  }

  public static HydrationResultViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetHydrationGoalUseCase> getHydrationGoalUseCaseProvider,
      Provider<CalculateHydrationScoreUseCase> calculateHydrationScoreUseCaseProvider) {
    return new HydrationResultViewModel_Factory(savedStateHandleProvider, getHydrationGoalUseCaseProvider, calculateHydrationScoreUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without
   * providers; get() routes through here, so the constructor is called in one place only.
   */
  public static HydrationResultViewModel newInstance(SavedStateHandle savedStateHandle,
      GetHydrationGoalUseCase getHydrationGoalUseCase,
      CalculateHydrationScoreUseCase calculateHydrationScoreUseCase) {
    return new HydrationResultViewModel(savedStateHandle, getHydrationGoalUseCase, calculateHydrationScoreUseCase);
  }
}
