/*
 * Builds the request body that registers a device's notification token.
 */
package com.evmedex.mhf.core.common.data.mapper

import com.evmedex.common.domain.models.DeviceNotificationToken
import com.evmedex.mhf.core.common.data.remote.dto.DeviceNotificationTokenRequest

/**
 * type is always the literal ANDROID.
 */
fun DeviceNotificationToken.toRequest() = DeviceNotificationTokenRequest(
    userID = userID,
    type = "ANDROID",
    token = this.token
)
