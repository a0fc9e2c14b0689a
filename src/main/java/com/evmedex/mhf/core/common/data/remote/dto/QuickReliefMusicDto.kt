/*
 * Holds a quick-relief music item as received from the network, decoded by kotlinx.serialization
 * from snake_case JSON keys, and turns it into the local database entity by parsing its two string
 * identifiers as integers.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefMusicEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only createdAt and updatedAt have defaults, so a payload may omit them and they become null; a
 * missing key for any other field fails decoding.
 */
@Serializable
data class QuickReliefMusicDto(
    val id: String,
    @SerialName("title_key") val titleKey: String,
    @SerialName("audio_url") val audioUrl: String,
    @SerialName("icon_url") val iconUrl: String,
    @SerialName("media_url") val mediaUrl: String,
    @SerialName("quick_relief_exercice_id") val quickReliefExerciseId: String,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("animation_url") val animationUrl: String,
) {
    /**
     * toInt throws NumberFormatException on non-numeric text: an id of "12" maps to 12, but "a1"
     * fails the whole conversion.
     */
    fun toQuickReliefMusicEntity() = QuickReliefMusicEntity(
        id = id.toInt(),
        titleKey = titleKey,
        audioUrl = audioUrl,
        iconUrl = iconUrl,
        mediaUrl = mediaUrl,
        quickReliefExerciseId = quickReliefExerciseId.toInt(),
        createdAt = createdAt,
        updatedAt = updatedAt,
        animationUrl = animationUrl,
    )
}
