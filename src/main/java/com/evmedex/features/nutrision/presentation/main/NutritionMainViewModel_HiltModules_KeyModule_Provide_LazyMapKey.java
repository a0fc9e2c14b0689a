package com.evmedex.features.nutrision.presentation.main;

public final class NutritionMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the bind-side key string, or the two entries no longer pair.
   */
  public static String lazyClassKeyName = "com.evmedex.features.nutrision.presentation.main.NutritionMainViewModel";

  // Keeps a reference to the view model type behind the lazy class key.
  static NutritionMainViewModel keepFieldType;
}
