/*
 * Registers QuickReliefSleepExerciseIntroViewModel with Hilt's view-model maps, both keyed lazily
 * by its class: BindsModule maps the class to the instance, and KeyModule adds the class to the
 * key set.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuickReliefSleepExerciseIntroViewModel_HiltModules {
  private QuickReliefSleepExerciseIntroViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model under the ViewModel type in the class-keyed map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QuickReliefSleepExerciseIntroViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuickReliefSleepExerciseIntroViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is just a presence marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(QuickReliefSleepExerciseIntroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
