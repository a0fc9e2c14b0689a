/*
 * Supplies one shared factory for QuickReliefVideoExerciseViewModel's key-set flag: provide
 * returns the true from KeyModule.provide as a primitive, and get returns it boxed.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import dagger.internal.Factory;

public final class QuickReliefVideoExerciseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuickReliefVideoExerciseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickReliefVideoExerciseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization creates INSTANCE once, when create is first called.
   */
  private static final class InstanceHolder {
    static final QuickReliefVideoExerciseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickReliefVideoExerciseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
