/*
 * Registers MainNutritionViewModel in Hilt's view model multibindings. BindsModule maps the class
 * key to the view model itself, and KeyModule puts a true entry under the same class key into the
 * key set. Both use the same key class, so each key in the key set has a matching entry in the
 * view model map.
 */
package com.evmedex.features.nutrision.presentation.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainNutritionViewModel_HiltModules {
  private MainNutritionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainNutritionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MainNutritionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainNutritionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
