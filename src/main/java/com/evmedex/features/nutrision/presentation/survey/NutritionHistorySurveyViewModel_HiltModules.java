/*
 * Declares two Dagger modules that register NutritionHistorySurveyViewModel with Hilt's view-model
 * maps under one lazy class key. BindsModule maps that key to the view model, exposed as
 * ViewModel. KeyModule puts the same key into the key set.
 */
package com.evmedex.features.nutrision.presentation.survey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NutritionHistorySurveyViewModel_HiltModules {
  private NutritionHistorySurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NutritionHistorySurveyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NutritionHistorySurveyViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NutritionHistorySurveyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant. This entry contributes only its key to the key set.
      return true;
    }
  }
}
