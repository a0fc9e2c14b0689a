/*
 * Holds the same fully qualified class name string for the lazy class key used by KeyModule's
 * provide method.
 */
package com.evmedex.features.physicalactivity.presentation.summary;

public final class PhysicalActivitySummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PhysicalActivitySummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.features.physicalactivity.presentation.summary.PhysicalActivitySummaryViewModel";
}
