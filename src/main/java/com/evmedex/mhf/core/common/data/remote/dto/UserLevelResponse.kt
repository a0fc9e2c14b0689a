/*
 * Decodes a user level from JSON; missing keys fall back to zero or null, and the required_points
 * key fills requiredPoints.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserLevelResponse(
    val id: Int = 0,
    val level: Int = 0,
    val name: String? = null,
    @SerialName("required_points") val requiredPoints: Int = 0,
)
