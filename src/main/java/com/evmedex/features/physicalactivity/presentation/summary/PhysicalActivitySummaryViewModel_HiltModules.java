/*
 * Registers PhysicalActivitySummaryViewModel with Hilt's view model maps, both keyed lazily by
 * class name. BindsModule puts the view model into the map that Hilt builds view models from, and
 * KeyModule adds its class key to the key set.
 */
package com.evmedex.features.physicalactivity.presentation.summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhysicalActivitySummaryViewModel_HiltModules {
  private PhysicalActivitySummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhysicalActivitySummaryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhysicalActivitySummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhysicalActivitySummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks presence; the key carries the information.
      return true;
    }
  }
}
