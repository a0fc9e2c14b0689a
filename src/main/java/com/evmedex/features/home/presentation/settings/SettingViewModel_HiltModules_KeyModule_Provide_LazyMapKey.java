/*
 * Keeps SettingViewModel's qualified name as the key-set map key string, with a typed field that
 * refers to the class.
 */
package com.evmedex.features.home.presentation.settings;

public final class SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.features.home.presentation.settings.SettingViewModel";

  static SettingViewModel keepFieldType;
}
