package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryEntity
import com.evmedex.mhf.utils.dateToTimestampMillis
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NutritionHistoryDto(
    val id: String,
    val date: String,
    @SerialName("day_part") val dayPart: String,
    @SerialName("plate_size") val plateSize: String,
    val score: String,
    @SerialName("user_id") val userId: Int,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("m_h_f_ingredients") val ingredients: List<NutritionHistoryIngredientDto>
) {

    /**
     * Throws NumberFormatException if score is not an integer string. userId, createdAt, updatedAt
     * and the ingredient DTOs are not copied; the entity always gets an empty values list.
     */
    fun toEntity(): NutritionHistoryEntity {
        return NutritionHistoryEntity(
            id = id,
            date = date.dateToTimestampMillis(),
            mealType = dayPart,
            plateSize = plateSize,
            score = score.toInt(),
            values = emptyList()
        )
    }

}
