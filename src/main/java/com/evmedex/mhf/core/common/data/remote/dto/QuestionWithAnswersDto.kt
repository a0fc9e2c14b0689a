/*
 * Holds a serializable question with its answers and turns both into a QuestionWithAnswersEntity,
 * converting each answer in list order.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.QuestionWithAnswersEntity
import kotlinx.serialization.Serializable

@Serializable
data class QuestionWithAnswersDto(
    val question: LocalQuestionDto,
    val answers: List<LocalAnswerDto>
) {
    /**
     * An empty answers list gives an entity with no answers.
     */
    fun toQuestionWithAnswersEntity() = QuestionWithAnswersEntity(
        question = question.toQuestionEntity(),
        answers = answers.map { it.toAnswerEntity() }
    )
}
