/*
 * Holds the view model's fully qualified class name as a string, used as this entry's lazy map
 * key.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary;

public final class StressSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary.StressSummaryViewModel"; static StressSummaryViewModel keepFieldType;
}
