/*
 * Registers SleepSummaryScreenViewModel with Hilt's view model lookup through two map entries
 * under the same class key. BindsModule maps the key to the instance as a ViewModel. KeyModule
 * adds a true entry to the key set, which marks the class as injectable.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SleepSummaryScreenViewModel_HiltModules {
  private SleepSummaryScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SleepSummaryScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SleepSummaryScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SleepSummaryScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
