/*
 * Builds PhysicalActivityRecommendationViewModel instances for dependency injection. create()
 * stores three providers. Each get() asks every provider for its current value and passes the
 * saved-state handle, application and e-learning use case to newInstance(), which calls the view
 * model's constructor. Nothing is cached here, so two get() calls produce two separate view
 * models. Whether the dependencies they receive are shared depends on the providers passed in.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.features.home.domain.usecase.GetELearningsByAxeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhysicalActivityRecommendationViewModel_Factory implements Factory<PhysicalActivityRecommendationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<GetELearningsByAxeUseCase> getELearningsByAxeUseCaseProvider;

  /**
   * Private so that instances come only from create(); the providers are stored unchanged and are
   * not read until get() runs.
   */
  private PhysicalActivityRecommendationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<GetELearningsByAxeUseCase> getELearningsByAxeUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.getELearningsByAxeUseCaseProvider = getELearningsByAxeUseCaseProvider;
  }

  @Override
  public PhysicalActivityRecommendationViewModel get() {
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), getELearningsByAxeUseCaseProvider.get());
  }

  public static PhysicalActivityRecommendationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<GetELearningsByAxeUseCase> getELearningsByAxeUseCaseProvider) {
    return new PhysicalActivityRecommendationViewModel_Factory(savedStateHandleProvider, applicationProvider, getELearningsByAxeUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model directly, with no
   * provider involved; the parameter order follows the view model constructor.
   */
  public static PhysicalActivityRecommendationViewModel newInstance(
      SavedStateHandle savedStateHandle, Application application,
      GetELearningsByAxeUseCase getELearningsByAxeUseCase) {
    return new PhysicalActivityRecommendationViewModel(savedStateHandle, application, getELearningsByAxeUseCase);
  }
}
