package com.evmedex.mhf.features.assessments.presentation.primary.survey;

public final class FirstSurveyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to FirstSurveyViewModel's fully qualified name after any rename or package
   * move.
   */
  public static String lazyClassKeyName = "com.evmedex.mhf.features.assessments.presentation.primary.survey.FirstSurveyViewModel";

  // Keeps a reference to the ViewModel type so it is retained alongside its key name.
  static FirstSurveyViewModel keepFieldType;
}
