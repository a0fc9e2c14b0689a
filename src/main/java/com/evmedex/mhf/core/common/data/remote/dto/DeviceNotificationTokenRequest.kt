/*
 * Request body that registers a user's push notification token, sending the user id under
 * "user_id" and the platform type, which defaults to "ANDROID".
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceNotificationTokenRequest(
    @SerialName("user_id")
    val userID: Int,
    val type: String = "ANDROID",
    val token: String
)
