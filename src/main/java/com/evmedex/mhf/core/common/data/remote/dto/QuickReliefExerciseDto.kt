/*
 * Holds one quick relief exercise as decoded from JSON by kotlinx.serialization, mapping
 * snake_case keys to camelCase properties, and converts it into the local entity for storage.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, only duration, createdAt and updatedAt may be missing from the
 * input; videoUrl accepts null but has no default, so its key must be present.
 */
@Serializable
data class QuickReliefExerciseDto(
    val id: String,
    @SerialName("title_key")
    val titleKey: String,
    val image: String,
    @SerialName("description_key")
    val descriptionKey: String,
    val duration: String? = null,
    val type: String,
    @SerialName("icon_url")
    val iconUrl: String,
    @SerialName("animation_url")
    val animationUrl: String,
    @SerialName("video_url")
    val videoUrl: String?,
    @SerialName("section_type")
    val sectionType: String,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null
) {

    /**
     * Copies every field across unchanged except duration, so "5 min" stays "5 min" while "" and
     * null both become null.
     */
    fun toQuickReliefExerciseEntity(): QuickReliefExerciseEntity {
        return QuickReliefExerciseEntity(
            id = this.id,
            titleKey = this.titleKey,
            image = this.image,
            descriptionKey = this.descriptionKey,
            // An empty duration is stored as null
            duration = this.duration.takeUnless { it.isNullOrEmpty() },
            type = this.type,
            iconUrl = this.iconUrl,
            animationUrl = this.animationUrl,
            videoUrl = this.videoUrl,
            sectionType = this.sectionType,
            createdAt = this.createdAt,
            updatedAt = this.updatedAt
        )
    }
}
