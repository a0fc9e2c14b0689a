/*
 * Registers StressSurveyViewModel with Hilt's view-model maps. BindsModule enters the view model
 * as a ViewModel binding keyed by its class. KeyModule enters true under the same class key in the
 * key-set map. Both modules are closed to instantiation by private constructors and are only read
 * through their annotations and static members.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.stress;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StressSurveyViewModel_HiltModules {
  private StressSurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StressSurveyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StressSurveyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StressSurveyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
