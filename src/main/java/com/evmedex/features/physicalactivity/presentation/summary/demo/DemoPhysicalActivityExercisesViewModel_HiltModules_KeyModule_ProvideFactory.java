/*
 * Returns KeyModule's constant true, boxed as a Boolean from get(), through one shared factory
 * instance.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo;

import dagger.internal.Factory;

public final class DemoPhysicalActivityExercisesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DemoPhysicalActivityExercisesViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DemoPhysicalActivityExercisesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds this holder's INSTANCE once, when create() first touches it, so repeated
   * create() calls return the same object.
   */
  private static final class InstanceHolder {
    static final DemoPhysicalActivityExercisesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DemoPhysicalActivityExercisesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
