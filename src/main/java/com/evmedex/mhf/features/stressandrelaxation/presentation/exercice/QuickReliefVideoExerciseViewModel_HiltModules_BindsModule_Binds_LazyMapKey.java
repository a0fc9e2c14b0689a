/*
 * Keeps QuickReliefVideoExerciseViewModel's full class name as the BindsModule map key string,
 * while keepFieldType merely references the type.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

public final class QuickReliefVideoExerciseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QuickReliefVideoExerciseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefVideoExerciseViewModel";
}
