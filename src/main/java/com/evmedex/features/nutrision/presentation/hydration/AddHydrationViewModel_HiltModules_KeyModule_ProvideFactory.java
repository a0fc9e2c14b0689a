/*
 * Adapts KeyModule.provide to Factory<Boolean>, so get always yields true. create returns a single
 * shared instance from a nested holder class that the JVM initializes on first access.
 */
package com.evmedex.features.nutrision.presentation.hydration;

import dagger.internal.Factory;

public final class AddHydrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddHydrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddHydrationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddHydrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddHydrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
