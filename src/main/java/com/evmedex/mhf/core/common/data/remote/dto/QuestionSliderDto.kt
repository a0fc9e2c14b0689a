/*
 * Decodes a slider question tied to a nutrition profile day from remote JSON and maps it to a
 * QuestionSliderEntity; dayId becomes nutritionProfileDayId.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.QuestionSliderEntity
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionSliderDto(
    val id: String,
    @SerialName("question_key") val questionKey: String,
    @SerialName("string_literal") val stringLiteral: String,
    @SerialName("range_from") val rangeFrom: Int,
    @SerialName("range_to") val rangeTo: Int,
    @SerialName("nutrition_profile_day_id") val dayId: String,
    @SerialName("component_order") val componentOrder: Int
) {
    /**
     * An empty id is replaced with a new random UUID, so converting the same id-less DTO twice
     * gives two different ids; any non-empty id passes through unchanged, and the other fields are
     * copied as they are.
     */
    fun toEntity(): QuestionSliderEntity= QuestionSliderEntity(
        id = id.ifEmpty { UUID.randomUUID().toString() },
        nutritionProfileDayId = dayId,
        questionKey = questionKey,
        stringLiteral = stringLiteral,
        rangeFrom = rangeFrom,
        rangeTo = rangeTo,
        componentOrder = componentOrder
    )
}
