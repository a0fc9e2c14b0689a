/*
 * Supplies the key-set flag by delegating to KeyModule.provide, boxed to Boolean by get. create
 * returns one shared instance, which the JVM builds a single time when InstanceHolder is first
 * loaded, so no locking is needed.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.stress;

import dagger.internal.Factory;

public final class StressSurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StressSurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StressSurveyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StressSurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StressSurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
