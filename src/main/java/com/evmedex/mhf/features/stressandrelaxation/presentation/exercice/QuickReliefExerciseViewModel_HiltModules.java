/*
 * Registers QuickReliefExerciseViewModel with Hilt's view model lookup through two modules sharing
 * one lazy class key. KeyModule puts the class into the key set, and BindsModule maps the key to
 * the view model typed as ViewModel.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuickReliefExerciseViewModel_HiltModules {
  private QuickReliefExerciseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuickReliefExerciseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Fixed placeholder value: registration comes from the map key, not from this boolean.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuickReliefExerciseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuickReliefExerciseViewModel vm);
  }
}
