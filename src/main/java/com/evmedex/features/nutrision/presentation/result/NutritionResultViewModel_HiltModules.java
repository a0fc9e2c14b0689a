/*
 * Declares two Dagger modules that register NutritionResultViewModel with Hilt's view-model maps,
 * both keyed lazily by that class. BindsModule maps the key to the view model, typed as ViewModel.
 * KeyModule adds the same key to the key set.
 */
package com.evmedex.features.nutrision.presentation.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NutritionResultViewModel_HiltModules {
  private NutritionResultViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NutritionResultViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NutritionResultViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NutritionResultViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant. This binding contributes only its key.
      return true;
    }
  }
}
