/*
 * Keeps MapViewModel's qualified name as the key-set map key string, with a typed field that
 * refers to the class.
 */
package com.evmedex.features.home.presentation.map;

public final class MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.features.home.presentation.map.MapViewModel";

  static MapViewModel keepFieldType;
}
