/*
 * Holds the view model's fully qualified class name as the string form of the lazy class key used
 * by BindsModule.
 */
package com.evmedex.features.physicalactivity.presentation.summary;

public final class PhysicalActivitySummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PhysicalActivitySummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.features.physicalactivity.presentation.summary.PhysicalActivitySummaryViewModel";
}
