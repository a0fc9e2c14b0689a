/*
 * Turns the domain registration model into the network request body, copying the user's
 * credentials, age and device and app details field by field.
 */
package com.evmedex.mhf.features.onboarding.data.mapper

import com.evmedex.mhf.features.onboarding.data.remote.dto.RegisterRequest
import com.evmedex.mhf.features.onboarding.domain.models.UserRegister

/**
 * confirmPassword is sent as passwordConfirmation; ifEmpty replaces only a zero-length activation
 * code, so a whitespace-only code is sent as typed.
 */
fun UserRegister.toRegisterRequest() = RegisterRequest(
    email = this.email,
    password = this.password,
    passwordConfirmation = this.confirmPassword,
    age = this.age,
    // Falls back to a default code when the user entered none
    activationCode = this.activationCode.ifEmpty { "RED360INT" },
    deviceBrand = this.deviceBrand,
    deviceModel = this.deviceModel,
    deviceCarrier = this.deviceCarrier,
    hasTelephone = this.hasTelephone,
    deviceManufacturer = this.deviceManufacturer,
    operatingSystem = this.operatingSystem,
    osVersion = this.osVersion,
    appVersion = this.appVersion,
    appVersionCode = this.appVersionCode
)
