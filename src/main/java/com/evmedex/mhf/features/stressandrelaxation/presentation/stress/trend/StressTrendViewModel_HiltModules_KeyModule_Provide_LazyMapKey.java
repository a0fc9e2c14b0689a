/*
 * Holds the class-name string that serves as the lazy map key for the KeyModule entry.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend;

public final class StressTrendViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StressTrendViewModel keepFieldType;

  /**
   * Must equal StressTrendViewModel's fully qualified name, and match the BindsModule key string,
   * so both map entries share one key.
   */
  public static String lazyClassKeyName = "com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend.StressTrendViewModel";
}
