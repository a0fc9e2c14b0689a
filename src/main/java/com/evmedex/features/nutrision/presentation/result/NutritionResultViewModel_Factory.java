/*
 * Builds NutritionResultViewModel instances for Dagger. Each get() call asks the stored provider
 * for a SavedStateHandle and passes it to newInstance, so every call returns a new view model.
 */
package com.evmedex.features.nutrision.presentation.result;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionResultViewModel_Factory implements Factory<NutritionResultViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private NutritionResultViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NutritionResultViewModel get() {
    // The handle is requested only when get() runs, so the factory can exist before any handle
    // does.
    return newInstance(savedStateHandleProvider.get());
  }

  public static NutritionResultViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NutritionResultViewModel_Factory(savedStateHandleProvider);
  }

  public static NutritionResultViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new NutritionResultViewModel(savedStateHandle);
  }
}
