/*
 * Holds the view model's fully qualified class name as the string key for BindsModule's lazy map
 * entry, so renaming or moving the class requires updating it.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens;

public final class PhysicalActivityRecommendationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.features.bilan.presentation.physicalactivityextrascreens.PhysicalActivityRecommendationViewModel";

  // Keeps a typed reference to the key class.
  static PhysicalActivityRecommendationViewModel keepFieldType;
}
