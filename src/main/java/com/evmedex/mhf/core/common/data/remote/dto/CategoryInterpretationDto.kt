/*
 * Holds one category interpretation decoded from JSON and turns it into a local
 * CategoryInterpretationEntity by copying every field unchanged.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.CategoryInterpretationEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryInterpretationDto(
    val id: Int,
    @SerialName("message_key") val messageKey: String,
    @SerialName("min_interval") val minInterval: Int,
    @SerialName("max_interval") val maxInterval: Int,
    val threshold: Int,
    @SerialName("m_h_f_question_category_id") val questionCategoryId: Int
) {
    fun toCategoryInterpretationEntity(): CategoryInterpretationEntity {
        return CategoryInterpretationEntity(
            id = id,
            messageKey = messageKey,
            minInterval = minInterval,
            maxInterval = maxInterval,
            threshold = threshold,
            questionCategoryId = questionCategoryId
        )
    }
}
