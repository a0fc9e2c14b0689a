/*
 * Exposes KeyModule's marker value as a Factory, and every caller shares one stateless instance.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.score;

import dagger.internal.Factory;

public final class ScoreScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScoreScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScoreScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when the JVM first initialises this class on a create call,
   * and later calls return that same object.
   */
  private static final class InstanceHolder {
    static final ScoreScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScoreScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
