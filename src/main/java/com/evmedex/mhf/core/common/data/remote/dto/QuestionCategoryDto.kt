/*
 * Holds a question category decoded from JSON, with snake_case keys mapped through SerialName, and
 * copies it field by field into a local entity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionCategoryDto(
    val id: Int,
    val type: String,
    @SerialName("title_key") val titleKey: String,
    val color: String,
    @SerialName("feedback_key") val feedbackKey: String,
    val priority: String,
    val order: String,
    @SerialName("max_score") val maxScore: String,
) {
    fun toQuestionCategoryEntity() : QuestionCategoryEntity {
        // Arguments go by position, so they must follow the entity constructor's parameter order;
        // priority, order and maxScore stay strings.
        return QuestionCategoryEntity(
            id,
            type,
            titleKey,
            color,
            feedbackKey,
            priority,
            order,
            maxScore
        )
    }
}
