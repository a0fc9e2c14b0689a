package com.evmedex.features.coaching.presentation.indicationdetails;

public final class IndicationDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model class referenced so the lazy key name stays valid after shrinking
  static IndicationDetailsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "com.evmedex.features.coaching.presentation.indicationdetails.IndicationDetailsViewModel";
}
