/*
 * Registers QuickReliefExerciseIntroViewModel with Hilt's view model lookup under one lazy class
 * key. KeyModule adds the class to the key set, and BindsModule maps that key to the view model
 * exposed as a ViewModel.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuickReliefExerciseIntroViewModel_HiltModules {
  private QuickReliefExerciseIntroViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuickReliefExerciseIntroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Fixed placeholder value: the key, not this boolean, places the class in the key set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuickReliefExerciseIntroViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuickReliefExerciseIntroViewModel vm);
  }
}
