/*
 * Serializable body for a forgot-password reset, sending the confirmation under the snake_case key
 * "password_confirmation".
 */
package com.evmedex.mhf.features.onboarding.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val otp: String,
    val email: String,
    val password: String,
    @SerialName("password_confirmation")
    val passwordConfirmation: String
)
