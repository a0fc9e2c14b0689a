package com.evmedex.mhf.features.assessments.presentation.secondary.physicalactivity;

public final class PhysicalActivitySurveyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static PhysicalActivitySurveyViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of PhysicalActivitySurveyViewModel. Moving or renaming the
   * class without updating this breaks the key.
   */
  public static String lazyClassKeyName = "com.evmedex.mhf.features.assessments.presentation.secondary.physicalactivity.PhysicalActivitySurveyViewModel";

}
