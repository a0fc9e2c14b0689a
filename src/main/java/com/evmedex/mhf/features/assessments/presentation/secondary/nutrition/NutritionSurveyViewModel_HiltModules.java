/*
 * Registers NutritionSurveyViewModel with Hilt's view model lookup under a lazy class key.
 * KeyModule adds the class to the key set that marks it as a Hilt view model, and BindsModule maps
 * the same key to the ViewModel built from NutritionSurveyViewModel's injected binding. Both
 * modules must use the same class key.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.nutrition;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NutritionSurveyViewModel_HiltModules {
  private NutritionSurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NutritionSurveyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NutritionSurveyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NutritionSurveyViewModel vm);
  }
}
