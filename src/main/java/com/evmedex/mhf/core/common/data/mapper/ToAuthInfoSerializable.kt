/*
 * Converts AuthInfo to and from AuthInfoSerializable by copying the same six fields both ways.
 */
package com.evmedex.mhf.core.common.data.mapper

import com.evmedex.common.domain.models.AuthInfo
import com.evmedex.mhf.core.common.data.model.AuthInfoSerializable

fun AuthInfo.toAuthInfoSerializable() = AuthInfoSerializable(
    accessToken = accessToken,
    refreshToken = refreshToken,
    tokenType = tokenType,
    expiresIn = expiresIn,
    twoFactorEnabled = twoFactorEnabled,
    verified = verified
)


/**
 * A field added to either type must be copied in both functions, or a round trip drops it.
 */
fun AuthInfoSerializable.toAuthInfo() = AuthInfo(
    accessToken = accessToken,
    refreshToken = refreshToken,
    tokenType = tokenType,
    expiresIn = expiresIn,
    twoFactorEnabled = twoFactorEnabled,
    verified = verified
)
