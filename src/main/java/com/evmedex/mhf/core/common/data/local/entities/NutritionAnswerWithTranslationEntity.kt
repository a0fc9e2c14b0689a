package com.evmedex.mhf.core.common.data.local.entities

/**
 * Equality includes answerText, so the same answer with reordered translations is unequal.
 */
data class NutritionAnswerWithTranslationEntity(
    val answer: NutritionAnswerEntity,
    val answerText: List<TranslationEntity>
)
