/*
 * Plain question-and-answers holder with no Room annotations, so code must assemble it.
 */
package com.evmedex.mhf.core.common.data.local.entities

data class QuestionWithAnswersEntity(
    val question: QuestionEntity,
    val answers: List<AnswerEntity>
)
