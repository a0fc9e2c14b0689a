/*
 * Keeps QuickReliefExerciseViewModel's full class name as a string key, while keepFieldType only
 * references the type and stays unassigned.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

public final class QuickReliefExerciseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QuickReliefExerciseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseViewModel";
}
