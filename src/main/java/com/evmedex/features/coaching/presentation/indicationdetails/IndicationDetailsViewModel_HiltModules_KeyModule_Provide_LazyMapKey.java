package com.evmedex.features.coaching.presentation.indicationdetails;

public final class IndicationDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model class referenced so the lazy key name stays valid after shrinking
  static IndicationDetailsViewModel keepFieldType;

  /**
   * Has to match the Binds key name exactly so both entries refer to one class.
   */
  public static String lazyClassKeyName = "com.evmedex.features.coaching.presentation.indicationdetails.IndicationDetailsViewModel";
}
