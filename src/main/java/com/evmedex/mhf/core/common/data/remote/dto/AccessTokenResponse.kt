/*
 * Pairs an access token string with a Long expiration timestamp for kotlinx.serialization.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AccessTokenResponse(
    val accessToken: String,
    val expirationTimestamp : Long
)
