/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>: get() boxes the result of provide(),
 * which delegates to the module. create() always returns one shared instance, held in a nested
 * class.
 */
package com.evmedex.features.home.presentation.environment;

import dagger.internal.Factory;

public final class EnvironmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnvironmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnvironmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized by the JVM on the first call to create(), which makes the
   * single instance lazy and thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final EnvironmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnvironmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
