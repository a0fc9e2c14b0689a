/*
 * Registers SleepSurveyViewModel with Hilt's view model maps through two Dagger modules under one
 * @LazyClassKey. KeyModule marks the class in the key-set map with true, and BindsModule binds the
 * instance to ViewModel under the same key.
 */
package com.evmedex.features.secondsurvey.presentation.sommeil;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SleepSurveyViewModel_HiltModules {
  private SleepSurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SleepSurveyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Fixed true, because only the key records the view model class.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger routes the existing view model binding into the map as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SleepSurveyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SleepSurveyViewModel vm);
  }
}
