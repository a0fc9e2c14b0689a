/*
 * Registers RecommendationScreenViewModel with Hilt's view model lookup. KeyModule puts a true
 * flag under the view model's lazy class key into the key set Hilt checks for injectable view
 * models. BindsModule maps the same key to the concrete view model, exposed as ViewModel.
 */
package com.evmedex.features.bilan.presentation.recommendation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecommendationScreenViewModel_HiltModules {
  private RecommendationScreenViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecommendationScreenViewModel.class)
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
    @LazyClassKey(RecommendationScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecommendationScreenViewModel vm);
  }
}
