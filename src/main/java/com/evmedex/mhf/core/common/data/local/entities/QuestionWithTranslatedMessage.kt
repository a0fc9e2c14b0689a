package com.evmedex.mhf.core.common.data.local.entities

/**
 * A list, so one question can carry several translations or none.
 */
data class QuestionWithTranslatedMessage(
    val question: QuestionEntity,
    val translation: List<TranslationEntity>
)
