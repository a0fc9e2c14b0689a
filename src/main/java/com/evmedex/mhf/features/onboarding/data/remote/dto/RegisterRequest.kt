/*
 * Holds the JSON body of a registration request, pairing credentials and an activation code with
 * device and app details; kotlinx.serialization writes each property under its @SerialName key, or
 * under its own name for password and age.
 */
package com.evmedex.mhf.features.onboarding.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding JSON that lacks any key fails.
 */
@Serializable
data class RegisterRequest(
    @SerialName("email_address") val email: String,
    val password: String,
    @SerialName("password_confirmation") val passwordConfirmation: String,
    val age: Int,
    @SerialName("activation_code") val activationCode: String,
    @SerialName("device_brand") val deviceBrand: String,
    @SerialName("device_model") val deviceModel: String,
    @SerialName("device_carrier") val deviceCarrier: String,
    @SerialName("has_telephone") val hasTelephone: Boolean,
    @SerialName("device_manufacturer") val deviceManufacturer: String,
    @SerialName("operating_system") val operatingSystem: String,
    @SerialName("os_version") val osVersion: String,
    @SerialName("app_version") val appVersion: String,
    @SerialName("app_version_code") val appVersionCode: String,
)
