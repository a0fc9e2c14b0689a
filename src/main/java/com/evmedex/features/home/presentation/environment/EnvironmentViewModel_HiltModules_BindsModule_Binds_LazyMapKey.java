package com.evmedex.features.home.presentation.environment;

// Holds the class name used as the lazy map key for the view model binding.
public final class EnvironmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match EnvironmentViewModel's fully qualified name exactly, or the key no longer names
   * that class.
   */
  public static String lazyClassKeyName = "com.evmedex.features.home.presentation.environment.EnvironmentViewModel";

  static EnvironmentViewModel keepFieldType;
}
