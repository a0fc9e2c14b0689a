/*
 * Holds the string form of BindsModule's LazyClassKey. lazyClassKeyName must equal
 * ForgotPasswordViewModel's fully qualified name, so moving or renaming that class must keep the
 * two in step.
 */
package com.evmedex.mhf.features.onboarding.presentation.forgotpassword;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForgotPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static ForgotPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evmedex.mhf.features.onboarding.presentation.forgotpassword.ForgotPasswordViewModel";
}
