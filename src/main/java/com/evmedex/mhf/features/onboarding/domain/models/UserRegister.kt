/*
 * Holds what is sent to register an account: age, email, password and its confirmation, plus
 * device and app details that default to empty strings and a telephone flag that defaults to true.
 */
package com.evmedex.mhf.features.onboarding.domain.models

data class UserRegister(
    val age: Int,
    val email: String,
    val password: String,
    val confirmPassword: String,
    val deviceBrand: String = "",
    val deviceModel: String = "",
    val deviceCarrier: String = "",
    val hasTelephone: Boolean = true,
    val deviceManufacturer: String = "",
    val operatingSystem: String = "",
    val osVersion: String = "",
    val appVersion: String = "",
    val appVersionCode: String = "",
    val activationCode: String = "ACTIVATION_CODE_PLACEHOLDER"
)
