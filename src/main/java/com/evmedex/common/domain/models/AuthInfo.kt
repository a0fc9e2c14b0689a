package com.evmedex.common.domain.models

/**
 * The session's tokens and account flags; AuthInfoSerializable holds the same fields for storage.
 */
data class AuthInfo(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String? = null,
    val expiresIn: Long = 0L,
    val twoFactorEnabled: Boolean = false,
    val verified: Boolean = false,
)
