/*
 * Supplies the key-set entry value for SleepTrendViewModel: get boxes the result of
 * KeyModule.provide, which is always true.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend;

import dagger.internal.Factory;

public final class SleepTrendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SleepTrendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SleepTrendViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class puts off creating the single shared instance until create first runs, and
   * class initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final SleepTrendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SleepTrendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
