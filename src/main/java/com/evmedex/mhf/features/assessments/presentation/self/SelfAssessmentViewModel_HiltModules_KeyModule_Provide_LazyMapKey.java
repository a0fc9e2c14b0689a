/*
 * Holds the KeyModule entry's class key as the view model's fully qualified name, plus a
 * view-model-typed field starting null.
 */
package com.evmedex.mhf.features.assessments.presentation.self;

public final class SelfAssessmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.mhf.features.assessments.presentation.self.SelfAssessmentViewModel";

  static SelfAssessmentViewModel keepFieldType = null;
}
