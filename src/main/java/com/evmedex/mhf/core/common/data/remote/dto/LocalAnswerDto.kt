/*
 * Decodes one answer record through kotlinx.serialization and copies it unchanged into an
 * AnswerEntity for local storage.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.AnswerEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only message_key must be present; absent keys decode as null, and questionId is read under its
 * own camelCase name.
 */
@Serializable
data class LocalAnswerDto(
    @SerialName("message_key")
    val messageKey: String,
    val order: Int? = null,
    val type: String? = null,
    @SerialName("score_value")
    val scoreValue: Int? = null,
    val questionId: Int? = null,
) {
    fun toAnswerEntity() = AnswerEntity(
        messageKey = messageKey,
        order = order,
        type = type,
        scoreValue = scoreValue,
        questionId = questionId
    )
}
