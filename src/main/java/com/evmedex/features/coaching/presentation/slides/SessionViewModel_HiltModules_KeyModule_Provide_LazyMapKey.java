/*
 * Records SessionViewModel's full class name as KeyModule's lazy key-set entry. The literal must
 * follow any rename or move.
 */
package com.evmedex.features.coaching.presentation.slides;

public final class SessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SessionViewModel keepFieldType;
  public static String lazyClassKeyName = "com.evmedex.features.coaching.presentation.slides.SessionViewModel";
}
