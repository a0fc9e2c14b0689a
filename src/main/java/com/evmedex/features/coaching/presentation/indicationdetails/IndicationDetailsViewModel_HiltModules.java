/*
 * Registers IndicationDetailsViewModel with Hilt's view model maps. BindsModule puts the view
 * model into the ViewModel map keyed by its class. KeyModule puts true under the same key into the
 * key set, which marks the class as one Hilt may create.
 */
package com.evmedex.features.coaching.presentation.indicationdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IndicationDetailsViewModel_HiltModules {
  private IndicationDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IndicationDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IndicationDetailsViewModel indicationDetailsViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IndicationDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no meaning, and only the key in the set matters.
      return true;
    }
  }
}
