/*
 * Declares the Hilt bindings for QuickReliefVideoExerciseViewModel: BindsModule puts the instance
 * into the class-keyed view-model map, and KeyModule puts a true flag into the matching key set.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuickReliefVideoExerciseViewModel_HiltModules {
  private QuickReliefVideoExerciseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no logic and only re-exposes the concrete instance as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QuickReliefVideoExerciseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuickReliefVideoExerciseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks presence.
     */
    @Provides
    @IntoMap
    @LazyClassKey(QuickReliefVideoExerciseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
