/*
 * Server auth response model, which toAuthInfo maps into the domain AuthInfo.
 */
package com.evmedex.mhf.features.onboarding.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are snake_case via SerialName except verified, which keeps its property name;
 * two_factor_enabled may be null.
 */
@Serializable
data class AuthResponse(
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("expires_in")
    val expiresIn: Long,
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("two_factor_enabled")
    val twoFactorEnabled: Boolean?,
    val verified: Boolean
)
