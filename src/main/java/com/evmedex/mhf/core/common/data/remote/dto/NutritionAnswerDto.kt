/*
 * Maps a nutrition answer read from JSON, whose keys differ from the property names, into the
 * local database entity by copying each field across.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.NutritionAnswerEntity
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NutritionAnswerDto(
    val id: String,
    @SerialName("m_h_f_question_choice_id") val questionChoiceId: String,
    @SerialName("answer_key") val textKey: String,
    @SerialName("string_literal") val stringLiteral: String,
    @SerialName("order") val componentOrder: Int
) {
    /**
     * An empty id gets a new random UUID, so two calls on the same empty-id answer produce
     * different entity ids.
     */
    fun toEntity(): NutritionAnswerEntity = NutritionAnswerEntity(
        id = id.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString(),
        questionChoiceId = questionChoiceId,
        textKey = textKey,
        stringLiteral = stringLiteral,
        order = componentOrder
    )
}
