/*
 * Keeps the lazy class key name for BindsModule's MainViewModel map entry.
 */
package com.evmedex.mhf;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.mhf.MainViewModel";
}
