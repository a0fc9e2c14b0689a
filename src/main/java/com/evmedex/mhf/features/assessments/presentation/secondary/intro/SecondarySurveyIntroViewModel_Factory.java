/*
 * Builds SecondarySurveyIntroViewModel from a single SavedStateHandle provider; create stores the
 * provider, and each get call asks it for a handle and passes it to newInstance, which calls the
 * constructor.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.intro;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecondarySurveyIntroViewModel_Factory implements Factory<SecondarySurveyIntroViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SecondarySurveyIntroViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SecondarySurveyIntroViewModel get() {
    // A new ViewModel is made on every call, and it receives whichever handle the provider returns
    // at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static SecondarySurveyIntroViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SecondarySurveyIntroViewModel_Factory(savedStateHandleProvider);
  }

  public static SecondarySurveyIntroViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SecondarySurveyIntroViewModel(savedStateHandle);
  }
}
