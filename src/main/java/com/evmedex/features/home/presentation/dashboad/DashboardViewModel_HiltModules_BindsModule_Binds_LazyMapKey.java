package com.evmedex.features.home.presentation.dashboad;

/**
 * Stores the fully qualified DashboardViewModel name that serves as the string key for
 * BindsModule's lazy map entry.
 */
public final class DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.features.home.presentation.dashboad.DashboardViewModel";
}
