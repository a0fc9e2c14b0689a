/*
 * Hands out one shared factory whose get and provide both return the constant from
 * KeyModule.provide, the key-set flag for QuickReliefExerciseViewModel.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import dagger.internal.Factory;

public final class QuickReliefExerciseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuickReliefExerciseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickReliefExerciseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first create call, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final QuickReliefExerciseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickReliefExerciseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
