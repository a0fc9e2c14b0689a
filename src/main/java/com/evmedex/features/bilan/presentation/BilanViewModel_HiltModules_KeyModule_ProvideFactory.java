/*
 * Singleton factory for KeyModule's boolean: create returns one shared instance held in a lazily
 * loaded nested class, and get and provide both delegate to KeyModule.provide, so every call
 * yields true.
 */
package com.evmedex.features.bilan.presentation;

import dagger.internal.Factory;

public final class BilanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BilanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BilanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BilanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BilanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
