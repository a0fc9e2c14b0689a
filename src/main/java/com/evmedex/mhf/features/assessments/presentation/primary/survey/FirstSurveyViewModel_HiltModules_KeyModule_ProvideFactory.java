/*
 * Wraps KeyModule's marker value in a Factory whose single stateless instance all callers share.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.survey;

import dagger.internal.Factory;

public final class FirstSurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FirstSurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FirstSurveyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily by the JVM on the first create call and then reused for every later
   * call.
   */
  private static final class InstanceHolder {
    static final FirstSurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirstSurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
