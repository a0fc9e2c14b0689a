/*
 * Supplies Dagger with the key-set value for HydrationResultViewModel by delegating to
 * KeyModule.provide, which always returns true. create returns one shared instance held in
 * InstanceHolder, which the JVM initializes once, on first access.
 */
package com.evmedex.features.nutrision.presentation.hydration.result;

import dagger.internal.Factory;

public final class HydrationResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HydrationResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HydrationResultViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HydrationResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HydrationResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
