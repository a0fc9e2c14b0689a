package com.evmedex.features.nutrision.presentation.main;

public final class MainNutritionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Names the view model class as a string, so the key refers to it without loading it.
   */
  public static String lazyClassKeyName = "com.evmedex.features.nutrision.presentation.main.MainNutritionViewModel";

  // Keeps a reference to the view model type behind the lazy class key.
  static MainNutritionViewModel keepFieldType;
}
