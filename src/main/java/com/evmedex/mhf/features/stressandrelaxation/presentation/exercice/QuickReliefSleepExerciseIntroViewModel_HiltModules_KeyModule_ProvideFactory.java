/*
 * Gives Hilt one shared factory for QuickReliefSleepExerciseIntroViewModel's key-set flag: provide
 * returns the true from KeyModule.provide as a primitive, and get returns it boxed.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import dagger.internal.Factory;

public final class QuickReliefSleepExerciseIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuickReliefSleepExerciseIntroViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickReliefSleepExerciseIntroViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization creates INSTANCE once, the first time create runs.
   */
  private static final class InstanceHolder {
    static final QuickReliefSleepExerciseIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickReliefSleepExerciseIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
