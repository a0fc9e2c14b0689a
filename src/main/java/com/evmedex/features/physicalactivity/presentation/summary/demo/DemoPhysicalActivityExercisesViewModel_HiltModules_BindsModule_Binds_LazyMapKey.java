/*
 * Keeps the demo view model's fully qualified class name as a string, which must match the lazy
 * class key of BindsModule.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo;

public final class DemoPhysicalActivityExercisesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DemoPhysicalActivityExercisesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.features.physicalactivity.presentation.summary.demo.DemoPhysicalActivityExercisesViewModel";
}
