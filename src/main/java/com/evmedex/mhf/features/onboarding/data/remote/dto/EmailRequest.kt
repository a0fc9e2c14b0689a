/*
 * Holds one email string for kotlinx serialization, encoded under the JSON key "email".
 */
package com.evmedex.mhf.features.onboarding.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class EmailRequest(
    val email: String
)
