/*
 * Holds the class name used as the key for KeyModule's key-set entry. It must equal the
 * BindsModule key so the two entries refer to the same view model.
 */
package com.evmedex.features.nutritionprofile.presentation;

public final class NutritionProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.features.nutritionprofile.presentation.NutritionProfileViewModel";

  static NutritionProfileViewModel keepFieldType;
}
