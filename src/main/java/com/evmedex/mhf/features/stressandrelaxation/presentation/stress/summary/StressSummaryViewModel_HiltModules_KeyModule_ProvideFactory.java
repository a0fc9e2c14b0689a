/*
 * Supplies the key-set entry value for StressSummaryViewModel: get boxes the result of
 * KeyModule.provide, which is always true.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary;

import dagger.internal.Factory;

public final class StressSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StressSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StressSummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class puts off creating the single shared instance until create first runs, and
   * class initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final StressSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StressSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
