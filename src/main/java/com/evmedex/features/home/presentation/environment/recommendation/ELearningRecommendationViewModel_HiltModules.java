/*
 * Registers ELearningRecommendationViewModel with Hilt through two Dagger modules that share one
 * lazy class key. BindsModule exposes the injected view model as a ViewModel in the view model
 * map, and KeyModule records the same class in the key set.
 */
package com.evmedex.features.home.presentation.environment.recommendation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ELearningRecommendationViewModel_HiltModules {
  /**
   * Serves only as a container for the nested modules and is never instantiated.
   */
  private ELearningRecommendationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ELearningRecommendationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ELearningRecommendationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ELearningRecommendationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters for the key set, so the constant true carries no information.
      return true;
    }
  }
}
