/*
 * Supplies IndicationDetailsViewModel objects to Dagger. create wraps a provider of
 * GetIndicationWithSessionsUseCase. Each get call reads a use case from it and passes it to
 * newInstance, which calls the view model constructor with that use case as its only dependency.
 */
package com.evmedex.features.coaching.presentation.indicationdetails;

import com.evmedex.features.coaching.domain.usecase.GetIndicationWithSessionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IndicationDetailsViewModel_Factory implements Factory<IndicationDetailsViewModel> {
  private final Provider<GetIndicationWithSessionsUseCase> getIndicationWithSessionsProvider;

  private IndicationDetailsViewModel_Factory(
      Provider<GetIndicationWithSessionsUseCase> getIndicationWithSessionsProvider) {
    this.getIndicationWithSessionsProvider = getIndicationWithSessionsProvider;
  }

  @Override
  public IndicationDetailsViewModel get() {
    // The use case is fetched at call time, so it is not resolved until a view model is actually
    // built.
    return newInstance(getIndicationWithSessionsProvider.get());
  }

  public static IndicationDetailsViewModel_Factory create(
      Provider<GetIndicationWithSessionsUseCase> getIndicationWithSessionsProvider) {
    return new IndicationDetailsViewModel_Factory(getIndicationWithSessionsProvider);
  }

  public static IndicationDetailsViewModel newInstance(
      GetIndicationWithSessionsUseCase getIndicationWithSessions) {
    return new IndicationDetailsViewModel(getIndicationWithSessions);
  }
}
