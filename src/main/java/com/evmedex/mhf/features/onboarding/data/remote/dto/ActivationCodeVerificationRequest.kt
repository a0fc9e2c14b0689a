/*
 * Request body for activation-code verification; code is serialized under the JSON key
 * activation_token.
 */
package com.evmedex.mhf.features.onboarding.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivationCodeVerificationRequest(
    @SerialName("activation_token")
    val code: String
)
