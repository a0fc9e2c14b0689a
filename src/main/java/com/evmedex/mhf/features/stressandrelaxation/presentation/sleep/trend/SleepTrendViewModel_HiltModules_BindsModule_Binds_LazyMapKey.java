/*
 * Holds the view model's fully qualified class name as a string, used as the lazy map key.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend;

public final class SleepTrendViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend.SleepTrendViewModel"; static SleepTrendViewModel keepFieldType;
}
