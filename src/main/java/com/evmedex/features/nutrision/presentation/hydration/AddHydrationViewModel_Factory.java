/*
 * Builds AddHydrationViewModel instances. create stores four use-case providers, and get resolves
 * each provider anew and passes the values to newInstance, which calls the constructor. Because
 * the factory keeps providers rather than values, the provider supplied sets each dependency's
 * lifetime.
 */
package com.evmedex.features.nutrision.presentation.hydration;

import com.evmedex.features.nutrision.domain.usecase.AddHydrationHistoryUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetBeverageListUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetHistoryHydrationListUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetHydrationGoalUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddHydrationViewModel_Factory implements Factory<AddHydrationViewModel> {
  private final Provider<GetBeverageListUseCase> getBeverageListUseCaseProvider;

  private final Provider<AddHydrationHistoryUseCase> addHydrationHistoryUseCaseProvider;

  private final Provider<GetHistoryHydrationListUseCase> getHistoryHydrationListUseCaseProvider;

  private final Provider<GetHydrationGoalUseCase> getHydrationGoalUseCaseProvider;

  /**
   * This constructor is private, so construction goes through create. It stores the references
   * unchecked, so a null provider fails only when get runs.
   */
  private AddHydrationViewModel_Factory(Provider<GetBeverageListUseCase> getBeverageListUseCaseProvider,
      Provider<AddHydrationHistoryUseCase> addHydrationHistoryUseCaseProvider,
      Provider<GetHistoryHydrationListUseCase> getHistoryHydrationListUseCaseProvider,
      Provider<GetHydrationGoalUseCase> getHydrationGoalUseCaseProvider) {
    this.getBeverageListUseCaseProvider = getBeverageListUseCaseProvider;
    this.addHydrationHistoryUseCaseProvider = addHydrationHistoryUseCaseProvider;
    this.getHistoryHydrationListUseCaseProvider = getHistoryHydrationListUseCaseProvider;
    this.getHydrationGoalUseCaseProvider = getHydrationGoalUseCaseProvider;
  }

  @Override
  public AddHydrationViewModel get() {
    // Each call resolves all four providers in constructor order and returns a new view model; the
    // factory caches nothing.
    return newInstance(getBeverageListUseCaseProvider.get(), addHydrationHistoryUseCaseProvider.get(), getHistoryHydrationListUseCaseProvider.get(), getHydrationGoalUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call, with parameters in the same order as the constructor.
   */
  public static AddHydrationViewModel_Factory create(
      Provider<GetBeverageListUseCase> getBeverageListUseCaseProvider,
      Provider<AddHydrationHistoryUseCase> addHydrationHistoryUseCaseProvider,
      Provider<GetHistoryHydrationListUseCase> getHistoryHydrationListUseCaseProvider,
      Provider<GetHydrationGoalUseCase> getHydrationGoalUseCaseProvider) {
    return new AddHydrationViewModel_Factory(getBeverageListUseCaseProvider, addHydrationHistoryUseCaseProvider, getHistoryHydrationListUseCaseProvider, getHydrationGoalUseCaseProvider);
  }

  /**
   * Lets a caller that holds resolved use cases build the view model without providers. The
   * argument order must stay in step with the AddHydrationViewModel constructor, get and create.
   */
  public static AddHydrationViewModel newInstance(GetBeverageListUseCase getBeverageListUseCase,
      AddHydrationHistoryUseCase addHydrationHistoryUseCase,
      GetHistoryHydrationListUseCase getHistoryHydrationListUseCase,
      GetHydrationGoalUseCase getHydrationGoalUseCase) {
    return new AddHydrationViewModel(getBeverageListUseCase, addHydrationHistoryUseCase, getHistoryHydrationListUseCase, getHydrationGoalUseCase);
  }
}
