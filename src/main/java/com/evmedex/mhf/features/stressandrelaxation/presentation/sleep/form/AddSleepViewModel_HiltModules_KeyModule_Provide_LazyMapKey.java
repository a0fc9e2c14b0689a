/*
 * Pairs the key-set entry's lazy map key, the class name string, with a field of the named type.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form;

public final class AddSleepViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form.AddSleepViewModel";

  static AddSleepViewModel keepFieldType;
}
