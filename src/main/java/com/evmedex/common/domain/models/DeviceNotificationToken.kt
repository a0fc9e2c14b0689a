/*
 * Immutable value pairing a user ID with a notification token and its type string.
 */
package com.evmedex.common.domain.models

data class DeviceNotificationToken(val userID: Int, val type: String, val token: String)
