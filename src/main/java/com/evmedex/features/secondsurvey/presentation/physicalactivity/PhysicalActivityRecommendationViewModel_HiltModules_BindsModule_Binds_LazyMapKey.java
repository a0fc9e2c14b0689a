/*
 * Stores the fully qualified class name used as the string key for the Binds map entry. It has to
 * match the class named in BindsModule's @LazyClassKey exactly.
 */
package com.evmedex.features.secondsurvey.presentation.physicalactivity;

public final class PhysicalActivityRecommendationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PhysicalActivityRecommendationViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.evmedex.features.secondsurvey.presentation.physicalactivity.PhysicalActivityRecommendationViewModel";
}
