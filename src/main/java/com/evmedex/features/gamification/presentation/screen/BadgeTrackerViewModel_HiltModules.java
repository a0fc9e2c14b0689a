/*
 * Registers BadgeTrackerViewModel for Hilt's view model lookup through two Dagger modules that use
 * the same lazy class key. BindsModule puts the view model into the ViewModel map qualified by
 * HiltViewModelMap, and KeyModule adds a true entry under that key to the key-set map.
 */
package com.evmedex.features.gamification.presentation.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BadgeTrackerViewModel_HiltModules {
  private BadgeTrackerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BadgeTrackerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BadgeTrackerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BadgeTrackerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
