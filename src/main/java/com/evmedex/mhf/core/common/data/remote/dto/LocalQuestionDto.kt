/*
 * Decodes one question record through kotlinx.serialization and converts it into a QuestionEntity,
 * turning the type string into a QuestionType constant.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.QuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalQuestionDto(
    @SerialName("message_key")
    val messageKey: String,
    val order: Int,
    @SerialName("question_category_id")
    val questionCategoryId: Int,
    val source: String,
    val protocol: String? = null,
    val type: String,
) {
    /**
     * QuestionType.valueOf is case-sensitive and throws IllegalArgumentException when type names
     * no constant, so one such record fails this conversion.
     */
    fun toQuestionEntity() = QuestionEntity(
        messageKey = messageKey,
        order = order,
        questionCategoryId = questionCategoryId,
        source = source,
        protocol = protocol,
        type = QuestionType.valueOf(type)
    )
}
