/*
 * Decodes a question record from the remote API's JSON and turns it into a QuestionEntity for
 * local storage, tagging it as remotely sourced.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.QuestionEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys are bound through SerialName, while id and order use their property names
 * as keys; no property has a default, so kotlinx.serialization rejects input lacking any of the
 * four keys.
 */
@Serializable
data class QuestionDto(
    val id: Int,
    @SerialName("message_key") val messageKey: String,
    val order: Int,
    @SerialName("m_h_f_question_category_id") val questionCategoryId: Int,
){
    /**
     * Every entity built here gets the source "REMOTE"; all other fields are copied
     * unchanged.
     */
    fun toQuestionEntity(): QuestionEntity{
        return QuestionEntity(
            id = id,
            messageKey = messageKey,
            order = order,
            questionCategoryId = questionCategoryId,
            source = "REMOTE"
        )
    }
}
