/*
 * Registers EnvironmentViewModel with Hilt's view model machinery through two Dagger modules keyed
 * by the same lazy class key. BindsModule puts the injected view model into the view model map as
 * a plain ViewModel. KeyModule adds that class to the key set.
 */
package com.evmedex.features.home.presentation.environment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnvironmentViewModel_HiltModules {
  /**
   * Only a holder for the nested modules, so it is never instantiated.
   */
  private EnvironmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EnvironmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EnvironmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnvironmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; the presence of the class key in the key set is what counts.
      return true;
    }
  }
}
