/*
 * Exposes KeyModule's key-set entry as a Dagger Factory of Boolean, with one shared instance that
 * create hands out. get and provide both forward to KeyModule.provide, so each returns true.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend;

import dagger.internal.Factory;

public final class StressTrendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StressTrendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module so the module method stays the single source of the value.
    return StressTrendViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which happens on the first create call.
     */
    static final StressTrendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StressTrendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
