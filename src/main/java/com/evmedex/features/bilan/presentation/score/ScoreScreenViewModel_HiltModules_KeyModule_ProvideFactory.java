/*
 * Wraps KeyModule.provide() as a stateless Factory. create() returns the one instance held by
 * InstanceHolder, built when that holder is first loaded, and get() boxes the true flag into a
 * Boolean.
 */
package com.evmedex.features.bilan.presentation.score;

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

  private static final class InstanceHolder {
    static final ScoreScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScoreScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
