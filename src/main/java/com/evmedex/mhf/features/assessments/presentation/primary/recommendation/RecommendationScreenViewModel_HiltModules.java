/*
 * Registers RecommendationScreenViewModel with Hilt's view model maps. BindsModule adds it as a
 * ViewModel entry keyed by its class, and KeyModule adds a true entry under the same class key to
 * the key set. Both maps therefore share one key for this view model.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.recommendation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecommendationScreenViewModel_HiltModules {
  private RecommendationScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecommendationScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecommendationScreenViewModel vm);
  }

  @dagger.Module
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
}
