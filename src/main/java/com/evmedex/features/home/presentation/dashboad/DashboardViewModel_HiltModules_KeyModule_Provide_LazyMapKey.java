package com.evmedex.features.home.presentation.dashboad;

/**
 * Same key string as its BindsModule counterpart, here for KeyModule's key set entry; both must
 * match the class name.
 */
public final class DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.features.home.presentation.dashboad.DashboardViewModel";
}
