/*
 * Same name-and-type pairing for the KeyModule entry; the string has to match the view model's
 * actual class name.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

public final class QuickReliefExerciseIntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QuickReliefExerciseIntroViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseIntroViewModel";
}
