/*
 * Keeps the lazy class key name for KeyModule's MainViewModel key-set entry.
 */
package com.evmedex.mhf;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.mhf.MainViewModel";
}
