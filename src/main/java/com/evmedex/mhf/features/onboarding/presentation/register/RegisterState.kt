/*
 * Holds the registration screen's state: entered form data, current step and pages, per-field
 * validation results, and loading and continue flags.
 */
package com.evmedex.mhf.features.onboarding.presentation.register

import com.evmedex.mhf.features.onboarding.domain.models.UserRegister

data class RegisterState(
    var registerData: RegisterData = RegisterData(),
    val currentStep: RegisterStep = RegisterStep.ACTIVATION,
    val registerActivationCurrentPage: Int = 0,
    val registerAccountCurrentPage: Int = 0,

    val isCodeValid: Boolean? = null,
    val isEmailTaken: Boolean? = null,
    val isAgeValid: Boolean? = null,
    val isEmailValid: Boolean? = null,
    val isPasswordValid: Boolean? = null,
    val isConfirmPasswordValid: Boolean? = null,
    val isLoading: Boolean = false,

    val canContinue : Boolean = false,
)

/**
 * Converts age with toInt; other fields copy unchanged.
 */
fun RegisterData.toUserRegister() = UserRegister(
    age = age.toInt(),
    email = email,
    password = password,
    confirmPassword = confirmPassword,
    activationCode = activationCode
)
