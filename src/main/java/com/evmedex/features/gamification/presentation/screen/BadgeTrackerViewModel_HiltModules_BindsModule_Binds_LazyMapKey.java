/*
 * Holds the fully qualified BadgeTrackerViewModel class name as a string, matching the lazy class
 * key used by BindsModule.binds.
 */
package com.evmedex.features.gamification.presentation.screen;

public final class BadgeTrackerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BadgeTrackerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.features.gamification.presentation.screen.BadgeTrackerViewModel";
}
