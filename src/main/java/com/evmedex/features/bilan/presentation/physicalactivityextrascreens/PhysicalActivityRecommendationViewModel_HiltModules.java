/*
 * Registers PhysicalActivityRecommendationViewModel with Hilt's view model lookup through two
 * modules that share one lazy class key. KeyModule adds the class to the key set of injectable
 * view models. BindsModule maps that key to the concrete view model, exposed as ViewModel.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhysicalActivityRecommendationViewModel_HiltModules {
  /**
   * Private because the class only groups the nested modules and is never instantiated.
   */
  private PhysicalActivityRecommendationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhysicalActivityRecommendationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhysicalActivityRecommendationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhysicalActivityRecommendationViewModel vm);
  }
}
