/*
 * Builds AddSleepViewModel objects for the dependency graph from five use-case providers. create
 * wraps the providers in a factory. Each get call then asks every provider for an instance and
 * passes the five results to newInstance, which calls the view model constructor directly.
 * newInstance can also be called on its own with ready-made use cases, bypassing the providers.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form;

import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.AddUserSleepActivityUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.AddUserSleepHistoryUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepActivityUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepHistoriesUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepHistoryByDateUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds no state besides the five providers, which are fixed at construction, so one factory can
 * serve any number of get calls.
 */
public final class AddSleepViewModel_Factory implements Factory<AddSleepViewModel> {
  private final Provider<GetSleepActivityUseCase> getSleepActivityUseCaseProvider;

  private final Provider<GetSleepHistoriesUseCase> getSleepHistoriesUseCaseProvider;

  private final Provider<AddUserSleepActivityUseCase> addSleepActivityUseCaseProvider;

  private final Provider<AddUserSleepHistoryUseCase> addUserSleepHistoryUseCaseProvider;

  private final Provider<GetSleepHistoryByDateUseCase> getSleepHistoryByDateUseCaseProvider;

  /**
   * Private so that instances come only from create.
   */
  private AddSleepViewModel_Factory(
      Provider<GetSleepActivityUseCase> getSleepActivityUseCaseProvider,
      Provider<GetSleepHistoriesUseCase> getSleepHistoriesUseCaseProvider,
      Provider<AddUserSleepActivityUseCase> addSleepActivityUseCaseProvider,
      Provider<AddUserSleepHistoryUseCase> addUserSleepHistoryUseCaseProvider,
      Provider<GetSleepHistoryByDateUseCase> getSleepHistoryByDateUseCaseProvider) {
    this.getSleepActivityUseCaseProvider = getSleepActivityUseCaseProvider;
    this.getSleepHistoriesUseCaseProvider = getSleepHistoriesUseCaseProvider;
    this.addSleepActivityUseCaseProvider = addSleepActivityUseCaseProvider;
    this.addUserSleepHistoryUseCaseProvider = addUserSleepHistoryUseCaseProvider;
    this.getSleepHistoryByDateUseCaseProvider = getSleepHistoryByDateUseCaseProvider;
  }

  @Override
  public AddSleepViewModel get() {
    // Resolves the providers in the order the constructor lists them and returns a new view model
    // on each call. Whether the use cases themselves are shared between calls depends on how each
    // provider was bound. If any provider throws, no view model is built.
    return newInstance(getSleepActivityUseCaseProvider.get(), getSleepHistoriesUseCaseProvider.get(), addSleepActivityUseCaseProvider.get(), addUserSleepHistoryUseCaseProvider.get(), getSleepHistoryByDateUseCaseProvider.get());
  }

  public static AddSleepViewModel_Factory create(
      Provider<GetSleepActivityUseCase> getSleepActivityUseCaseProvider,
      Provider<GetSleepHistoriesUseCase> getSleepHistoriesUseCaseProvider,
      Provider<AddUserSleepActivityUseCase> addSleepActivityUseCaseProvider,
      Provider<AddUserSleepHistoryUseCase> addUserSleepHistoryUseCaseProvider,
      Provider<GetSleepHistoryByDateUseCase> getSleepHistoryByDateUseCaseProvider) {
    return new AddSleepViewModel_Factory(getSleepActivityUseCaseProvider, getSleepHistoriesUseCaseProvider, addSleepActivityUseCaseProvider, addUserSleepHistoryUseCaseProvider, getSleepHistoryByDateUseCaseProvider);
  }

  public static AddSleepViewModel newInstance(GetSleepActivityUseCase getSleepActivityUseCase,
      GetSleepHistoriesUseCase getSleepHistoriesUseCase,
      AddUserSleepActivityUseCase addSleepActivityUseCase,
      AddUserSleepHistoryUseCase addUserSleepHistoryUseCase,
      GetSleepHistoryByDateUseCase getSleepHistoryByDateUseCase) {
    // Argument order follows the constructor. The five types all differ, so a reordered
    // constructor fails to compile here rather than mixing up use cases.
    return new AddSleepViewModel(getSleepActivityUseCase, getSleepHistoriesUseCase, addSleepActivityUseCase, addUserSleepHistoryUseCase, getSleepHistoryByDateUseCase);
  }
}
