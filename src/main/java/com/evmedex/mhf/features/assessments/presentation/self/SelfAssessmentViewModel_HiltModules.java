/*
 * Registers SelfAssessmentViewModel with Hilt's view-model maps. BindsModule enters the view model
 * as a ViewModel binding under its class key. KeyModule enters true under that same key in the
 * key-set map. Private constructors keep both modules from being instantiated; they act only
 * through annotations and static members.
 */
package com.evmedex.mhf.features.assessments.presentation.self;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelfAssessmentViewModel_HiltModules {
  private SelfAssessmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelfAssessmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelfAssessmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelfAssessmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
