/*
 * Registers ScoreScreenViewModel with Hilt's view model lookup under one lazy class key. KeyModule
 * adds a true flag to the key set of injectable view models, and BindsModule binds the concrete
 * view model as ViewModel under that key.
 */
package com.evmedex.features.bilan.presentation.score;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScoreScreenViewModel_HiltModules {
  private ScoreScreenViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScoreScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScoreScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScoreScreenViewModel vm);
  }
}
