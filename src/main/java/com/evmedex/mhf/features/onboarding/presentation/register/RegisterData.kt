/*
 * Holds the registration form's values; isClinicalTrial defaults to null, distinct from an
 * explicit true or false.
 */
package com.evmedex.mhf.features.onboarding.presentation.register

data class RegisterData(
    var age: String = "",
    val isClinicalTrial: Boolean? = null,
    val activationCode: String = "",
    var email: String = "",
    var password: String = "",
    var confirmPassword: String = ""
)
