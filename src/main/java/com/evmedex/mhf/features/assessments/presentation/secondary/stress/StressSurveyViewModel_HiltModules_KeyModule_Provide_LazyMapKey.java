/*
 * Holds the KeyModule map entry's class key as the view model's fully qualified name string, plus
 * a view-model-typed field left null.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.stress;

public final class StressSurveyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.mhf.features.assessments.presentation.secondary.stress.StressSurveyViewModel";

  static StressSurveyViewModel keepFieldType = null;
}
