package com.evmedex.features.home.presentation.environment.recommendation;

// Holds the class name used as the lazy map key for the view model key binding.
public final class ELearningRecommendationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Identical to the binds key's name, so both maps use the same key for this view model.
   */
  public static String lazyClassKeyName = "com.evmedex.features.home.presentation.environment.recommendation.ELearningRecommendationViewModel";

  static ELearningRecommendationViewModel keepFieldType;
}
