/*
 * Pairs the key-set entry's lazy map key, the fully qualified class name string, with a field of
 * the named type.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary;

public final class SleepSummaryScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary.SleepSummaryScreenViewModel";

  static SleepSummaryScreenViewModel keepFieldType;
}
