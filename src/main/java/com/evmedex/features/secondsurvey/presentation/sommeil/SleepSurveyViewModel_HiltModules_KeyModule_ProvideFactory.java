/*
 * Exposes KeyModule's true flag as a Dagger Factory of Boolean, with one lazily created shared
 * instance returned by create. Both get and provide forward to KeyModule.provide.
 */
package com.evmedex.features.secondsurvey.presentation.sommeil;

import dagger.internal.Factory;

public final class SleepSurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SleepSurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one holder instance, because the factory has no per-call state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SleepSurveyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM runs this initializer only on first use of INSTANCE.
     */
    static final SleepSurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SleepSurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
