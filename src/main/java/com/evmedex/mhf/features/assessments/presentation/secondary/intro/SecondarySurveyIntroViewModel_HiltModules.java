/*
 * Registers SecondarySurveyIntroViewModel with Hilt: BindsModule places it in the ViewModel map
 * under its lazy class key, and KeyModule adds that same key to the key set that lets Hilt create
 * it.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecondarySurveyIntroViewModel_HiltModules {
  private SecondarySurveyIntroViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SecondarySurveyIntroViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SecondarySurveyIntroViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker; what Hilt checks is whether this class key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SecondarySurveyIntroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
