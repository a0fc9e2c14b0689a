/*
 * Holds a question choice decoded from JSON, with snake_case keys mapped through SerialName, and
 * converts it into a local entity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.QuestionChoiceEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class QuestionChoiceDto (
    val id: String,
    @SerialName("question_key") val questionKey: String,
    @SerialName("nutrition_profile_day_id") val dayId: String,
    @SerialName("string_literal") val stringLiteral: String,
    @SerialName("question_type") val type: String,
    @SerialName("component_order") val componentOrder: Int
) {
    fun toEntity() : QuestionChoiceEntity {
        // An empty id becomes a random UUID string, so two calls on the same empty-id DTO give two
        // different ids; any non-empty id is kept as is.
        val choiceId = id.ifEmpty { UUID.randomUUID().toString() }
        // Named arguments map dayId onto nutritionProfileDayId.
        return QuestionChoiceEntity(
            id = choiceId,
            nutritionProfileDayId = dayId,
            questionKey = questionKey,
            stringLiteral = stringLiteral,
            componentOrder = componentOrder,
            type = type,
        )
    }
}
