/*
 * Registers SleepTrendViewModel with Hilt's view-model maps through two Dagger modules that share
 * one lazy class key.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SleepTrendViewModel_HiltModules {
  private SleepTrendViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the ViewModel map under its class key, so a lookup by that key
     * builds it through its injected constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SleepTrendViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SleepTrendViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the same key into the key-set map; the value is always true and only marks the key as
     * present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SleepTrendViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
