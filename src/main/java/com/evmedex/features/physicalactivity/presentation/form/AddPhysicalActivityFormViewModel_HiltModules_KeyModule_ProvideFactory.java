/*
 * Dagger factory for KeyModule's key-set entry: get and provide both delegate to
 * KeyModule.provide, which returns true, and create hands back one shared instance.
 */
package com.evmedex.features.physicalactivity.presentation.form;

import dagger.internal.Factory;

public final class AddPhysicalActivityFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddPhysicalActivityFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddPhysicalActivityFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds that single instance only when create is first called.
   */
  private static final class InstanceHolder {
    static final AddPhysicalActivityFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPhysicalActivityFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
