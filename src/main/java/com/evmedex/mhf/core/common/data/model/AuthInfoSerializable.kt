/*
 * Holds access and refresh tokens for kotlinx.serialization; both tokens must be present, while
 * the other four fields take their defaults when missing from input.
 */
package com.evmedex.mhf.core.common.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthInfoSerializable(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String? = null,
    val expiresIn: Long = 0L,
    val twoFactorEnabled: Boolean = false,
    val verified: Boolean = false
)
