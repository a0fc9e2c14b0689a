/*
 * Records the class name used as the key for BindsModule's map entry, so the map can be keyed
 * without loading the view model class.
 */
package com.evmedex.features.nutritionprofile.presentation;

public final class NutritionProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.features.nutritionprofile.presentation.NutritionProfileViewModel";

  static NutritionProfileViewModel keepFieldType;
}
