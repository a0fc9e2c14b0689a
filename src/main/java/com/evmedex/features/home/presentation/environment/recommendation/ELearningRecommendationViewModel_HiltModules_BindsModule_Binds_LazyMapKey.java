package com.evmedex.features.home.presentation.environment.recommendation;

// Holds the class name used as the lazy map key for the view model binding.
public final class ELearningRecommendationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal ELearningRecommendationViewModel's fully qualified name, or the key stops naming
   * that class.
   */
  public static String lazyClassKeyName = "com.evmedex.features.home.presentation.environment.recommendation.ELearningRecommendationViewModel";

  static ELearningRecommendationViewModel keepFieldType;
}
