/*
 * Records the BadgeTrackerViewModel class name as the string form of the lazy class key used by
 * KeyModule.provide.
 */
package com.evmedex.features.gamification.presentation.screen;

public final class BadgeTrackerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BadgeTrackerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.features.gamification.presentation.screen.BadgeTrackerViewModel";
}
