/*
 * Decodes one day of a nutrition profile from JSON whose keys are snake_case, and maps it to the
 * local NutritionDayEntity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.NutritionDayEntity
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NutritionProfileDayDto(
    val id: String,
    @SerialName("title_key") val titleKey: String,
    @SerialName("string_literal") val stringLiteral: String,
    val order: Int,
    @SerialName("nutrition_profile_id") val profileId: String
) {
    /**
     * Empty ids get a fresh random UUID; arguments pass profileId before stringLiteral.
     */
    fun toEntity(): NutritionDayEntity {
        return NutritionDayEntity(
            id.ifEmpty { UUID.randomUUID().toString() },
            titleKey,
            profileId,
            stringLiteral,
            order
        )
    }
}
