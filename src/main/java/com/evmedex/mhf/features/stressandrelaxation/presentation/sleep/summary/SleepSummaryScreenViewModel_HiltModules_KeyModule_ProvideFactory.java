/*
 * Supplies the KeyModule marker value as a Boolean factory. get delegates to provide, which
 * forwards to KeyModule.provide.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary;

import dagger.internal.Factory;

public final class SleepSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SleepSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SleepSummaryScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create call, so every caller shares one stateless
   * instance without any locking.
   */
  private static final class InstanceHolder {
    static final SleepSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SleepSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
