package com.evmedex.mhf.features.onboarding.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Data Transfer Objects (DTOs)
@Serializable
data class LoginRequest(
    @SerialName("user_id") val email: String,
    val password: String,
    val provider: String
)
