/*
 * Holds the BindsModule map entry's class key as the view model's fully qualified name, plus a
 * view-model-typed field left null.
 */
package com.evmedex.mhf.features.assessments.presentation.tracker;

public final class AssessmentTrackerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.mhf.features.assessments.presentation.tracker.AssessmentTrackerViewModel";

  static AssessmentTrackerViewModel keepFieldType = null;
}
