/*
 * Holds the BindsModule map entry's class key as the view model's fully qualified name string,
 * plus a field of the view model's type that starts as null.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.stress;

public final class StressSurveyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.mhf.features.assessments.presentation.secondary.stress.StressSurveyViewModel";

  static StressSurveyViewModel keepFieldType = null;
}
