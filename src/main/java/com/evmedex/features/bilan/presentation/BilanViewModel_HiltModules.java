/*
 * Registers BilanViewModel in Hilt's view model map through two Dagger modules: BindsModule maps
 * the class key to the injected BilanViewModel as a ViewModel, and KeyModule adds the same class
 * key, with the value true, to the key set.
 */
package com.evmedex.features.bilan.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BilanViewModel_HiltModules {
  private BilanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BilanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BilanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BilanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
