package com.evmedex.features.nutrision.presentation.hydration.result;

public final class HydrationResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Names the view model class as a string, so the key can refer to it without loading the class.
   */
  public static String lazyClassKeyName = "com.evmedex.features.nutrision.presentation.hydration.result.HydrationResultViewModel";

  // Keeps a reference to the view model type behind the lazy class key.
  static HydrationResultViewModel keepFieldType;
}
