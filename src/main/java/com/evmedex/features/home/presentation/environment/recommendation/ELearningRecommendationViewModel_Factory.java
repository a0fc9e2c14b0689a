/*
 * Builds ELearningRecommendationViewModel objects for Dagger from a SavedStateHandle and two
 * e-learning use cases. The private constructor keeps the three providers, and the static create()
 * is the only way to obtain a factory. Each get() asks every provider for a value and passes the
 * results to newInstance(), which calls the view model constructor. Arguments are positional and
 * keep the same order (state handle, then the by-axe lookup, then the seen marker) in every
 * method, so that order must stay aligned across all four signatures.
 */
package com.evmedex.features.home.presentation.environment.recommendation;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.features.home.domain.usecase.GetELearningsByAxeUseCase;
import com.evmedex.features.home.domain.usecase.SetSeenElearningUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ELearningRecommendationViewModel_Factory implements Factory<ELearningRecommendationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetELearningsByAxeUseCase> getELearningsByAxeUseCaseProvider;

  private final Provider<SetSeenElearningUseCase> setSeenElearningUseCaseProvider;

  private ELearningRecommendationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetELearningsByAxeUseCase> getELearningsByAxeUseCaseProvider,
      Provider<SetSeenElearningUseCase> setSeenElearningUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getELearningsByAxeUseCaseProvider = getELearningsByAxeUseCaseProvider;
    this.setSeenElearningUseCaseProvider = setSeenElearningUseCaseProvider;
  }

  @Override
  public ELearningRecommendationViewModel get() {
    // The SavedStateHandle is taken from its provider at this moment, so each view model receives
    // the handle bound to the request that created it.
    return newInstance(savedStateHandleProvider.get(), getELearningsByAxeUseCaseProvider.get(), setSeenElearningUseCaseProvider.get());
  }

  public static ELearningRecommendationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetELearningsByAxeUseCase> getELearningsByAxeUseCaseProvider,
      Provider<SetSeenElearningUseCase> setSeenElearningUseCaseProvider) {
    return new ELearningRecommendationViewModel_Factory(savedStateHandleProvider, getELearningsByAxeUseCaseProvider, setSeenElearningUseCaseProvider);
  }

  /**
   * Constructs the view model straight from supplied dependencies, skipping the providers
   * entirely.
   */
  public static ELearningRecommendationViewModel newInstance(SavedStateHandle savedStateHandle,
      GetELearningsByAxeUseCase getELearningsByAxeUseCase,
      SetSeenElearningUseCase setSeenElearningUseCase) {
    return new ELearningRecommendationViewModel(savedStateHandle, getELearningsByAxeUseCase, setSeenElearningUseCase);
  }
}
