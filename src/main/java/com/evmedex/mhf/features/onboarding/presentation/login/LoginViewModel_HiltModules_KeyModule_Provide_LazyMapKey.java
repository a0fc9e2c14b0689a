package com.evmedex.mhf.features.onboarding.presentation.login;

/**
 * Must equal LoginViewModel's full class name, which serves as the map key.
 */
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Holds a reference to the view model type.
  static LoginViewModel keepFieldType;

  // Fully qualified name of the map key class.
  public static String lazyClassKeyName = "com.evmedex.mhf.features.onboarding.presentation.login.LoginViewModel";
}
