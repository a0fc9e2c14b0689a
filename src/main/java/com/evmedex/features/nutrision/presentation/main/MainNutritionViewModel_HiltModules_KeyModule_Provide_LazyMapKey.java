package com.evmedex.features.nutrision.presentation.main;

public final class MainNutritionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the bind-side key string, or the two entries no longer pair.
   */
  public static String lazyClassKeyName = "com.evmedex.features.nutrision.presentation.main.MainNutritionViewModel";

  // Keeps a reference to the view model type behind the lazy class key.
  static MainNutritionViewModel keepFieldType;
}
