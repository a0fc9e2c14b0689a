/*
 * Keeps SettingViewModel's qualified name as the lazy map key string, with a typed field that
 * refers to the class.
 */
package com.evmedex.features.home.presentation.settings;

public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.features.home.presentation.settings.SettingViewModel";

  static SettingViewModel keepFieldType;
}
