/*
 * Records SessionViewModel's full class name as BindsModule's lazy map key. The literal must
 * follow any rename or move.
 */
package com.evmedex.features.coaching.presentation.slides;

public final class SessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SessionViewModel keepFieldType;
  public static String lazyClassKeyName = "com.evmedex.features.coaching.presentation.slides.SessionViewModel";
}
