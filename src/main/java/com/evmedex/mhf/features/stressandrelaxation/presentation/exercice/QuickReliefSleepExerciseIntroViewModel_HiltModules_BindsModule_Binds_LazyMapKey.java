/*
 * Stores QuickReliefSleepExerciseIntroViewModel's full class name as the string form of the
 * BindsModule map key, while keepFieldType just references the type.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

public final class QuickReliefSleepExerciseIntroViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QuickReliefSleepExerciseIntroViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefSleepExerciseIntroViewModel";
}
