/*
 * Holds a single refresh token string as a kotlinx.serialization payload.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AccessTokenRequest (
    val refreshToken : String
)
