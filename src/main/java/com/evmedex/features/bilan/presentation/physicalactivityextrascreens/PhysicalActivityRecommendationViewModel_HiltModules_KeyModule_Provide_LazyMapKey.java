/*
 * Holds the view model's fully qualified class name as the string key for KeyModule's lazy map
 * entry; it must stay equal to the class's real name.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens;

public final class PhysicalActivityRecommendationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.features.bilan.presentation.physicalactivityextrascreens.PhysicalActivityRecommendationViewModel";

  // Keeps a typed reference to the key class.
  static PhysicalActivityRecommendationViewModel keepFieldType;
}
