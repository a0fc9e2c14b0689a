/*
 * Registers NutritionProfileViewModel for Hilt's view model lookup through two map entries that
 * share one lazy class key. BindsModule maps the key to the view model itself. KeyModule maps the
 * same key to true in the key set, which marks the class as injectable.
 */
package com.evmedex.features.nutritionprofile.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NutritionProfileViewModel_HiltModules {
  private NutritionProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NutritionProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NutritionProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NutritionProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set counts; true is just the value stored with it.
      return true;
    }
  }
}
