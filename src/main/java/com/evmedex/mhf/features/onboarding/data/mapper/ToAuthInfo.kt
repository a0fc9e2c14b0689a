/*
 * Converts the network auth response into the shared domain AuthInfo, copying tokens and expiry
 * unchanged.
 */
package com.evmedex.mhf.features.onboarding.data.mapper

import com.evmedex.common.domain.models.AuthInfo
import com.evmedex.mhf.features.onboarding.data.remote.dto.AuthResponse

fun AuthResponse.toAuthInfo(): AuthInfo {
    // A null two_factor_enabled from the server is treated as disabled.
    return AuthInfo(
        accessToken = this.accessToken,
        refreshToken = this.refreshToken,
        tokenType = this.tokenType,
        expiresIn = this.expiresIn,
        twoFactorEnabled = this.twoFactorEnabled ?: false,
        verified = this.verified
    )
}
