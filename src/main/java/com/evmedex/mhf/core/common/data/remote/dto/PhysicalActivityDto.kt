/*
 * Decodes one physical activity from JSON, with its numbers kept as strings, and converts it into
 * the local database entity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the last three keys may be missing from the JSON; they then decode as null.
 */
@Serializable
data class PhysicalActivityDto(
    val id: String,
    val name: String,
    val met: String,
    val score: String,
    @SerialName("key_name")
    val keyName: String,
    @SerialName("category_id")
    val categoryId: String,
    @SerialName("activity_icon")
    val activityIcon: String,
    @SerialName("activity_image")
    val activityImage: String? = null,
    @SerialName("activity_description_key")
    val activityDescriptionKey: String? = null,
    @SerialName("activity_video")
    val activityVideo: String? = null
) {
    /**
     * toInt and toFloat throw NumberFormatException on non-numeric text, so one bad field fails
     * the whole conversion; nullable fields pass through unchanged.
     */
    fun toPhysicalActivityEntity(): PhysicalActivityEntity {
        return PhysicalActivityEntity(
            id = id.toInt(),
            name = name,
            met = met.toFloat(),
            score = score.toInt(),
            keyName = keyName,
            categoryId = categoryId.toInt(),
            activityIcon = activityIcon,
            activityImage = activityImage,
            activityDescriptionKey = activityDescriptionKey,
            activityVideo = activityVideo
        )
    }
}
