package com.evmedex.mhf.features.assessments.presentation.primary.score;

public final class ScoreScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to ScoreScreenViewModel's fully qualified name after any rename.
   */
  public static String lazyClassKeyName = "com.evmedex.mhf.features.assessments.presentation.primary.score.ScoreScreenViewModel";

  // Keeps a reference to the ViewModel type so it is retained alongside its key name.
  static ScoreScreenViewModel keepFieldType;
}
