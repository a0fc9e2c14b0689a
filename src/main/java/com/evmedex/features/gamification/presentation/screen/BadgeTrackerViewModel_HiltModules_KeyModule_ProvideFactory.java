/*
 * Dagger factory for KeyModule's boolean. It delegates to KeyModule.provide() and shares one
 * stateless instance.
 */
package com.evmedex.features.gamification.presentation.screen;

import dagger.internal.Factory;

public final class BadgeTrackerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BadgeTrackerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BadgeTrackerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so every create()
   * returns that same object.
   */
  private static final class InstanceHolder {
    static final BadgeTrackerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BadgeTrackerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
