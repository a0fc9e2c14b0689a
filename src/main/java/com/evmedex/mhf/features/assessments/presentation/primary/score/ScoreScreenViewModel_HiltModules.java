/*
 * Registers ScoreScreenViewModel with Hilt through two modules that share one lazy class key.
 * BindsModule maps that key to the ViewModel itself, and KeyModule adds the key to the set Hilt
 * consults to decide which ViewModels it may inject.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.score;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScoreScreenViewModel_HiltModules {
  private ScoreScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScoreScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScoreScreenViewModel vm);
  }

  @dagger.Module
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
}
