/*
 * Wraps KeyModule.provide in a Factory of Boolean. create returns one shared instance, and get
 * boxes the value of provide, which is always true.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import dagger.internal.Factory;

public final class QuickReliefExerciseDoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuickReliefExerciseDoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickReliefExerciseDoneViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is built the first time create is used, and the JVM makes that class
   * initialisation thread-safe.
   */
  private static final class InstanceHolder {
    static final QuickReliefExerciseDoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickReliefExerciseDoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
