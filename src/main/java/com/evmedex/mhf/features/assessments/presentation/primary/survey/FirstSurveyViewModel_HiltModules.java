/*
 * Registers FirstSurveyViewModel with Hilt: BindsModule puts it into the ViewModel map, and
 * KeyModule marks the same lazy class key as injectable.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.survey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FirstSurveyViewModel_HiltModules {
  private FirstSurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger implements this abstract binding by supplying FirstSurveyViewModel itself and
     * exposing it as a ViewModel, with no body of its own.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FirstSurveyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FirstSurveyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FirstSurveyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
