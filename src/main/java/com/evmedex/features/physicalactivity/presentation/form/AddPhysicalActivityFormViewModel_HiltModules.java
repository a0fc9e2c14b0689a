/*
 * Registers AddPhysicalActivityFormViewModel under its class key in two Dagger maps: KeyModule
 * adds the key to the HiltViewModelMap key set, and BindsModule binds the same key to the injected
 * view model as a ViewModel.
 */
package com.evmedex.features.physicalactivity.presentation.form;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddPhysicalActivityFormViewModel_HiltModules {
  private AddPhysicalActivityFormViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddPhysicalActivityFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence counts; the value is a fixed marker.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddPhysicalActivityFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddPhysicalActivityFormViewModel vm);
  }
}
