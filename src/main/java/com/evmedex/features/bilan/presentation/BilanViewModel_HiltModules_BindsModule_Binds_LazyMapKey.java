/*
 * Holds BilanViewModel's class name as the lazy key for BindsModule's map entry.
 */
package com.evmedex.features.bilan.presentation;

public final class BilanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BilanViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.features.bilan.presentation.BilanViewModel";
}
