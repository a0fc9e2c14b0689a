/*
 * Holds one serialized interpretation rule and maps it to a local entity. When the JSON omits
 * component_type, it defaults from componentId: "SLIDER" if the id contains "_S", otherwise
 * "CHOICE"; toEntity applies the same test and ignores the deserialized value.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileInterpretationEntity
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nutrition Profile interpretation rule DTO.
 */
@Serializable
data class NutritionProfileInterpretationDto(
    val id: String,
    @SerialName("message_key") val messageKey: String,
    @SerialName("component_id") val componentId: String,
    @SerialName("component_type") val componentType: String? = if (componentId.contains("_S")) "SLIDER" else "CHOICE",
    val rule: String,
    val priority: Int,
){
    fun toEntity(): NutritionProfileInterpretationEntity {
        // An empty id gets a fresh random UUID, so repeated calls on the same empty-id DTO produce
        // different entity ids.
        val generatedId = id.ifEmpty { UUID.randomUUID().toString() }
        // Type is always derived from the componentId pattern
        val type = if (componentId.contains("_S")) "SLIDER" else "CHOICE"

        return NutritionProfileInterpretationEntity(
            id = generatedId,
            messageKey = messageKey,
            componentType = type,
            componentId = componentId,
            rule = rule,
            priority = priority
        )
    }
}
