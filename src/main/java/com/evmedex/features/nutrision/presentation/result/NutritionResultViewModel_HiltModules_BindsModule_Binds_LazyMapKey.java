package com.evmedex.features.nutrision.presentation.result;

public final class NutritionResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must equal the view model's fully qualified class name, the map key.
   */
  public static String lazyClassKeyName = "com.evmedex.features.nutrision.presentation.result.NutritionResultViewModel";

  /**
   * Unused; only holds a reference to the ViewModel type.
   */
  static NutritionResultViewModel keepFieldType;
}
