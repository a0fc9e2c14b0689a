/*
 * Supplies KeyModule's constant true as a boxed Boolean from get(), and create() returns one
 * shared factory instance.
 */
package com.evmedex.features.physicalactivity.presentation.summary;

import dagger.internal.Factory;

public final class PhysicalActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhysicalActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhysicalActivitySummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder, and with it INSTANCE, once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final PhysicalActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhysicalActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
