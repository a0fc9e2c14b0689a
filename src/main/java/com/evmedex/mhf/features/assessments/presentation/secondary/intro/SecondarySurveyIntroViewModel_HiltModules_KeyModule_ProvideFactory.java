/*
 * Turns KeyModule's marker value into a Factory, and every create call shares one stateless
 * instance of it.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.intro;

import dagger.internal.Factory;

public final class SecondarySurveyIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecondarySurveyIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SecondarySurveyIntroViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create first touches this class, and later
   * calls return that same object.
   */
  private static final class InstanceHolder {
    static final SecondarySurveyIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecondarySurveyIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
