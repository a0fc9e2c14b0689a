/*
 * Decodes a nutrition profile's id and text keys from snake_case JSON and maps them to the local
 * NutritionProfileEntity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileEntity
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NutritionProfileDto(
    val id: String,
    @SerialName("title_key") val titleKey: String,
    @SerialName("description_key") val descriptionKey: String
) {
    /**
     * An empty id becomes a new random UUID on every call.
     */
    fun toEntity(): NutritionProfileEntity {
        return NutritionProfileEntity(
            id.ifEmpty { UUID.randomUUID().toString() },
            titleKey,
            descriptionKey
        )
    }
}
