/*
 * Holds the ViewModel's fully qualified class name, the string key of BindsModule's @LazyClassKey
 * map entry.
 */
package com.evmedex.features.physicalactivity.presentation.form;

public final class AddPhysicalActivityFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddPhysicalActivityFormViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.evmedex.features.physicalactivity.presentation.form.AddPhysicalActivityFormViewModel";
}
