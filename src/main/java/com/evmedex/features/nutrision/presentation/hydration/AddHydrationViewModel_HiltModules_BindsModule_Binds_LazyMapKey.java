/*
 * Stores the view model's class name as a string key, alongside a field typed with that view model
 * class.
 */
package com.evmedex.features.nutrision.presentation.hydration;

public final class AddHydrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.features.nutrision.presentation.hydration.AddHydrationViewModel";

  static AddHydrationViewModel keepFieldType;
}
