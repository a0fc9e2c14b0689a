/*
 * Supplies the KeyModule marker value as a Boolean factory. get delegates to provide, which
 * forwards to KeyModule.provide.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form;

import dagger.internal.Factory;

public final class AddSleepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddSleepViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddSleepViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create call, so every caller shares one stateless
   * instance without locking.
   */
  private static final class InstanceHolder {
    static final AddSleepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddSleepViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
