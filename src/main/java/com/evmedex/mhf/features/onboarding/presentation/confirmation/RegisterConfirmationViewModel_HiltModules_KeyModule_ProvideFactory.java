/*
 * Supplies KeyModule's boolean to Dagger through one shared factory instance. get boxes the value
 * from KeyModule.provide, which always returns true.
 */
package com.evmedex.mhf.features.onboarding.presentation.confirmation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegisterConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegisterConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is created when create first touches this class, and JVM class
  // initialization makes that happen once, even across threads.
  private static final class InstanceHolder {
    static final RegisterConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
