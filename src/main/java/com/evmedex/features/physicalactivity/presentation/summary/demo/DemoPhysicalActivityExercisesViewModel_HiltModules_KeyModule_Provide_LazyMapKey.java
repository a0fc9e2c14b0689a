/*
 * Keeps the demo view model's fully qualified class name as a string matching the lazy class key
 * of KeyModule's provide method.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo;

public final class DemoPhysicalActivityExercisesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DemoPhysicalActivityExercisesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.features.physicalactivity.presentation.summary.demo.DemoPhysicalActivityExercisesViewModel";
}
