package com.evmedex.mhf.features.assessments.presentation.secondary.nutrition;

public final class NutritionSurveyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static NutritionSurveyViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of NutritionSurveyViewModel. Moving or renaming the class
   * without updating this breaks the key.
   */
  public static String lazyClassKeyName = "com.evmedex.mhf.features.assessments.presentation.secondary.nutrition.NutritionSurveyViewModel";

}
