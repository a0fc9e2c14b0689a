package com.evmedex.mhf.features.assessments.presentation.secondary.intro;

public final class SecondarySurveyIntroViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to SecondarySurveyIntroViewModel's fully qualified name after any rename or
   * package move.
   */
  public static String lazyClassKeyName = "com.evmedex.mhf.features.assessments.presentation.secondary.intro.SecondarySurveyIntroViewModel";

  // Keeps a reference to the ViewModel type so it is retained alongside its key name.
  static SecondarySurveyIntroViewModel keepFieldType;
}
