/*
 * Declares two Dagger modules that register StressTrendViewModel with Hilt's ViewModel maps, keyed
 * by the class through LazyClassKey. KeyModule adds the class to the key set, and BindsModule maps
 * the same key to the ViewModel instance.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StressTrendViewModel_HiltModules {
  /**
   * Private, since only the nested modules are used and the outer class holds no state.
   */
  private StressTrendViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StressTrendViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning, because only the presence of the key in the set is read.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StressTrendViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StressTrendViewModel vm);
  }
}
