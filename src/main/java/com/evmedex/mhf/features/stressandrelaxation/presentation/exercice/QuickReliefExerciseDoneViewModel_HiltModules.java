/*
 * Registers QuickReliefExerciseDoneViewModel with Hilt's view model lookup through two modules
 * that share one lazy class key. KeyModule puts the class into the key set, and BindsModule maps
 * that same key to the view model as a ViewModel.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuickReliefExerciseDoneViewModel_HiltModules {
  private QuickReliefExerciseDoneViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuickReliefExerciseDoneViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Fixed placeholder value: the map entry's key is what registers the class in the key set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuickReliefExerciseDoneViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuickReliefExerciseDoneViewModel vm);
  }
}
