/*
 * Wraps KeyModule.provide in a Factory of Boolean. create always returns one shared instance, and
 * get boxes provide's value, which is true.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import dagger.internal.Factory;

public final class QuickReliefExerciseIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuickReliefExerciseIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickReliefExerciseIntroViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is created on first use of create, and class initialisation by the JVM
   * is thread-safe.
   */
  private static final class InstanceHolder {
    static final QuickReliefExerciseIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickReliefExerciseIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
