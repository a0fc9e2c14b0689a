package com.evmedex.features.home.presentation.environment;

// Holds the class name used as the lazy map key for the view model key binding.
public final class EnvironmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same class name as the binds key, so both maps key this view model identically.
   */
  public static String lazyClassKeyName = "com.evmedex.features.home.presentation.environment.EnvironmentViewModel";

  static EnvironmentViewModel keepFieldType;
}
