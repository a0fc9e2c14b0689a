package com.evmedex.features.bilan.presentation.recommendation;

public final class RecommendationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must equal the key class's fully qualified name and change with any rename.
   */
  public static String lazyClassKeyName = "com.evmedex.features.bilan.presentation.recommendation.RecommendationScreenViewModel";

  // Keeps a typed reference to the key class.
  static RecommendationScreenViewModel keepFieldType;
}
