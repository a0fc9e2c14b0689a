/*
 * Supplies the key-set flag by delegating to KeyModule.provide, with get boxing it to Boolean.
 * create hands back a single shared instance that the JVM creates once, on first load of
 * InstanceHolder, without explicit locking.
 */
package com.evmedex.mhf.features.assessments.presentation.self;

import dagger.internal.Factory;

public final class SelfAssessmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelfAssessmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelfAssessmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelfAssessmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfAssessmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
