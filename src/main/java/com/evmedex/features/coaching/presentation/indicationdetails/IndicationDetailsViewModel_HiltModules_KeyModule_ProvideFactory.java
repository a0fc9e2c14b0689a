/*
 * Wraps KeyModule.provide as a Dagger Factory<Boolean>. It holds no state, so create returns one
 * shared instance kept in InstanceHolder, and get boxes the result of provide.
 */
package com.evmedex.features.coaching.presentation.indicationdetails;

import dagger.internal.Factory;

public final class IndicationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IndicationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IndicationDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating the instance until create first reads it.
     */
    static final IndicationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IndicationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
