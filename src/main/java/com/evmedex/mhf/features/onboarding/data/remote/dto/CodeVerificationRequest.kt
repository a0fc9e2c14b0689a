package com.evmedex.mhf.features.onboarding.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// DTO for the code verification request
@Serializable
data class CodeVerificationRequest(
    @SerialName("two_factor_code") val code: String
)
