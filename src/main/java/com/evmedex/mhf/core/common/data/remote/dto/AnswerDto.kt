/*
 * Carries one answer option as received from the remote API and maps it to the local AnswerEntity,
 * turning the string id, question id and step into integers.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.AnswerEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations map snake_case JSON keys to these properties, and the null defaults
 * let absent optional keys deserialize.
 */
@Serializable
data class AnswerDto(
    val id: String,
    @SerialName("message_key")
    val messageKey: String,
    val order: Int? = null,
    val type: String? = null,
    @SerialName("score_value")
    val scoreValue: Int? = null,
    @SerialName("min_value")
    val minValue: Int? = null,
    @SerialName("max_value")
    val maxValue: Int? = null,
    val step: String? = null,
    @SerialName("category_key")
    val categoryKey: String,
    val icon: String? = null,
    @SerialName("m_h_f_question_id")
    val questionId: String
) {
    /**
     * A non-numeric id, questionId or step makes toInt throw NumberFormatException; a null or
     * blank step becomes null, while "5" becomes 5.
     */
    fun toAnswerEntity(): AnswerEntity {
        return AnswerEntity(
            id = this.id.toInt(),
            messageKey = this.messageKey,
            order = this.order,
            type = this.type,
            scoreValue = this.scoreValue,
        minValue = this.minValue,
        maxValue = this.maxValue,
        step = this.step.takeIf { !it.isNullOrBlank() }?.toInt(),
        categoryKey = this.categoryKey,
        icon = this.icon,
        questionId = this.questionId.toInt(),
        )
    }
}
