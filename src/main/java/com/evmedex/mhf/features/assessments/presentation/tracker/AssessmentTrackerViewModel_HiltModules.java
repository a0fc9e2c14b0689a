/*
 * Registers AssessmentTrackerViewModel with Hilt's view-model maps. BindsModule enters the view
 * model as a ViewModel binding keyed by its class. KeyModule enters true under the identical class
 * key in the key-set map. Private constructors stop either module from being instantiated, leaving
 * only their annotations and static members in use.
 */
package com.evmedex.mhf.features.assessments.presentation.tracker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssessmentTrackerViewModel_HiltModules {
  private AssessmentTrackerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AssessmentTrackerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AssessmentTrackerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssessmentTrackerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
