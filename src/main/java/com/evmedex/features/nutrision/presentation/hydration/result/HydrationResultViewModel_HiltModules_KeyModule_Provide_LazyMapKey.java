package com.evmedex.features.nutrision.presentation.hydration.result;

public final class HydrationResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must name the same class as the bind-side key string, or the two entries no longer pair.
   */
  public static String lazyClassKeyName = "com.evmedex.features.nutrision.presentation.hydration.result.HydrationResultViewModel";

  // Keeps a reference to the view model type behind the lazy class key.
  static HydrationResultViewModel keepFieldType;
}
