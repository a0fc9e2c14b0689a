/*
 * Keeps MapViewModel's qualified name as the lazy map key string, with a typed field that refers
 * to the class.
 */
package com.evmedex.features.home.presentation.map;

public final class MapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.features.home.presentation.map.MapViewModel";

  static MapViewModel keepFieldType;
}
