package com.evmedex.mhf.core.common.data.local.entities

/**
 * One question with its answers; either list of translations may be empty.
 */
data class QuestionWithAnswersAndTranslations(
    val question: QuestionWithTranslatedMessage,
    val answers: List<AnswerWithTranslatedMessage>
)
