/*
 * Registers DemoPhysicalActivityExercisesViewModel with Hilt. BindsModule binds the concrete view
 * model into Hilt's view model map, and KeyModule marks its class key as present in the key set.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DemoPhysicalActivityExercisesViewModel_HiltModules {
  private DemoPhysicalActivityExercisesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DemoPhysicalActivityExercisesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DemoPhysicalActivityExercisesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DemoPhysicalActivityExercisesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
