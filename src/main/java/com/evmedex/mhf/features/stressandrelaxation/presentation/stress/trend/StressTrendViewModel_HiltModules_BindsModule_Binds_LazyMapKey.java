/*
 * Holds the class-name string that serves as the lazy map key for the BindsModule entry.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend;

public final class StressTrendViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StressTrendViewModel keepFieldType;

  /**
   * Must equal StressTrendViewModel's fully qualified name, since it stands in for the class as
   * the map key.
   */
  public static String lazyClassKeyName = "com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend.StressTrendViewModel";
}
