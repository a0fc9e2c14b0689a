package com.evmedex.features.nutrision.presentation.survey;

public final class NutritionHistorySurveyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal the view model's fully qualified class name, the map key.
   */
  public static String lazyClassKeyName = "com.evmedex.features.nutrision.presentation.survey.NutritionHistorySurveyViewModel";

  /**
   * Unused; only holds a reference to the ViewModel type.
   */
  static NutritionHistorySurveyViewModel keepFieldType;
}
