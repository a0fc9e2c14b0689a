package com.evmedex.mhf.features.onboarding.presentation.spalsh;

/**
 * Must equal SplashViewModel's full class name, which serves as the map key.
 */
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Holds a reference to the view model type.
  static SplashViewModel keepFieldType;

  // Fully qualified name of the map key class.
  public static String lazyClassKeyName = "com.evmedex.mhf.features.onboarding.presentation.spalsh.SplashViewModel";
}
