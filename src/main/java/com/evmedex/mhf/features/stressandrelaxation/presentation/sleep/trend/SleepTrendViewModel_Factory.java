/*
 * Builds SleepTrendViewModel instances for the dependency-injection graph from three use-case
 * providers. The graph calls create once with the providers, then calls get each time a view model
 * is needed. Get draws one value from every provider and hands them to newInstance, which passes
 * them to the constructor in the same order.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend;

import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepHistoriesUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepRangeUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.SetSleepRangeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SleepTrendViewModel_Factory implements Factory<SleepTrendViewModel> {
  private final Provider<GetSleepHistoriesUseCase> getSleepHistoriesUseCaseProvider;

  private final Provider<SetSleepRangeUseCase> setSleepRangeUseCaseProvider;

  private final Provider<GetSleepRangeUseCase> getSleepRangeUseCaseProvider;

  /**
   * Private, so instances come only through create; the providers are stored as given, with no
   * null checks.
   */
  private SleepTrendViewModel_Factory(
      Provider<GetSleepHistoriesUseCase> getSleepHistoriesUseCaseProvider,
      Provider<SetSleepRangeUseCase> setSleepRangeUseCaseProvider,
      Provider<GetSleepRangeUseCase> getSleepRangeUseCaseProvider) {
    this.getSleepHistoriesUseCaseProvider = getSleepHistoriesUseCaseProvider;
    this.setSleepRangeUseCaseProvider = setSleepRangeUseCaseProvider;
    this.getSleepRangeUseCaseProvider = getSleepRangeUseCaseProvider;
  }

  @Override
  public SleepTrendViewModel get() {
    return newInstance(getSleepHistoriesUseCaseProvider.get(), setSleepRangeUseCaseProvider.get(), getSleepRangeUseCaseProvider.get());
  }

  public static SleepTrendViewModel_Factory create(
      Provider<GetSleepHistoriesUseCase> getSleepHistoriesUseCaseProvider,
      Provider<SetSleepRangeUseCase> setSleepRangeUseCaseProvider,
      Provider<GetSleepRangeUseCase> getSleepRangeUseCaseProvider) {
    return new SleepTrendViewModel_Factory(getSleepHistoriesUseCaseProvider, setSleepRangeUseCaseProvider, getSleepRangeUseCaseProvider);
  }

  public static SleepTrendViewModel newInstance(GetSleepHistoriesUseCase getSleepHistoriesUseCase,
      SetSleepRangeUseCase setSleepRangeUseCase, GetSleepRangeUseCase getSleepRangeUseCase) {
    return new SleepTrendViewModel(getSleepHistoriesUseCase, setSleepRangeUseCase, getSleepRangeUseCase);
  }
}
