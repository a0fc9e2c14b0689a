/*
 * Records RecommendationScreenViewModel's fully qualified name as the string key for the lazily
 * class-keyed ViewModel binding; this name must match the class.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.recommendation;

public final class RecommendationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.mhf.features.assessments.presentation.primary.recommendation.RecommendationScreenViewModel";

  static RecommendationScreenViewModel keepFieldType;
}
