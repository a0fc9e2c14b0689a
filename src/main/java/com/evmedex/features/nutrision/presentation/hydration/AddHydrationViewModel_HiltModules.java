/*
 * Registers AddHydrationViewModel under its class key in two Hilt maps: one supplies the view
 * model, and one only records that the key exists.
 */
package com.evmedex.features.nutrision.presentation.hydration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddHydrationViewModel_HiltModules {
  private AddHydrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Hands the injected view model out as a plain ViewModel under the lazy class key, so no
     * method body is required.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddHydrationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddHydrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddHydrationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the true value is never interpreted.
      return true;
    }
  }
}
