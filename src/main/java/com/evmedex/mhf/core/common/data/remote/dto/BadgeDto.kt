/*
 * Decodes one badge from JSON with kotlinx.serialization, mapping the snake_case keys onto
 * properties, and turns it into a local BadgeEntity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.BadgeEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BadgeDto(
    val id: Int,
    @SerialName("badge_name_key")
    val nameKey: String,
    @SerialName("badge_image_name")
    val imageName: String,
    @SerialName("badge_description_key")
    val descriptionKey: String,
    val rules: String
){
    /**
     * Copies all five fields one to one; rules stays the raw string and is not parsed here.
     */
    fun toBadgeEntity(): BadgeEntity = BadgeEntity(
        id = id,
        nameKey = nameKey,
        imageName = imageName,
        descriptionKey = descriptionKey,
        rules = rules
    )
}
