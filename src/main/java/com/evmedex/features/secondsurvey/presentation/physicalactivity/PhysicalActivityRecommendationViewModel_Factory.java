/*
 * Creates PhysicalActivityRecommendationViewModel instances for Dagger from providers of a
 * SavedStateHandle, the Application and GetELearningsByAxeUseCase. create stores the three
 * providers, and get reads each of them on every call before passing the values to newInstance,
 * which invokes the constructor.
 */
package com.evmedex.features.secondsurvey.presentation.physicalactivity;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.features.home.domain.usecase.GetELearningsByAxeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhysicalActivityRecommendationViewModel_Factory implements Factory<PhysicalActivityRecommendationViewModel> {
  /**
   * Kept as a Provider so the handle is read when a view model is built, not fixed when the
   * factory is made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<GetELearningsByAxeUseCase> getELearningsByAxeUseCaseProvider;

  private PhysicalActivityRecommendationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<GetELearningsByAxeUseCase> getELearningsByAxeUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.getELearningsByAxeUseCaseProvider = getELearningsByAxeUseCaseProvider;
  }

  @Override
  public PhysicalActivityRecommendationViewModel get() {
    // Arguments follow the constructor order of handle, application, then use case.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), getELearningsByAxeUseCaseProvider.get());
  }

  public static PhysicalActivityRecommendationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<GetELearningsByAxeUseCase> getELearningsByAxeUseCaseProvider) {
    return new PhysicalActivityRecommendationViewModel_Factory(savedStateHandleProvider, applicationProvider, getELearningsByAxeUseCaseProvider);
  }

  /**
   * Direct construction path for a caller that already holds all three dependencies.
   */
  public static PhysicalActivityRecommendationViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application, GetELearningsByAxeUseCase getELearningsByAxeUseCase) {
    return new PhysicalActivityRecommendationViewModel(savedStateHandle, application, getELearningsByAxeUseCase);
  }
}
