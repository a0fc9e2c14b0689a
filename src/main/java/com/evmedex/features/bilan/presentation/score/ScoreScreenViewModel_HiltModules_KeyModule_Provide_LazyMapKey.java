package com.evmedex.features.bilan.presentation.score;

public final class ScoreScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This string must stay equal to the key class's fully qualified name.
   */
  public static String lazyClassKeyName = "com.evmedex.features.bilan.presentation.score.ScoreScreenViewModel";

  // Keeps a typed reference to the key class.
  static ScoreScreenViewModel keepFieldType;
}
