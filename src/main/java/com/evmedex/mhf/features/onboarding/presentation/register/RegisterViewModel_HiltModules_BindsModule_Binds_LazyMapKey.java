package com.evmedex.mhf.features.onboarding.presentation.register;

/**
 * Must equal RegisterViewModel's full class name, which serves as the map key.
 */
public final class RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Holds a reference to the view model type.
  static RegisterViewModel keepFieldType;

  // Fully qualified name of the map key class.
  public static String lazyClassKeyName = "com.evmedex.mhf.features.onboarding.presentation.register.RegisterViewModel";
}
