package com.evmedex.mhf.core.common.data.local.entities

/**
 * A slider with its answer history, which may be null, and translations.
 */
data class QuestionSliderWithTranslationEntity(
    val slider: QuestionSliderEntity,
    val history: NutritionProfileDayAnswerHistoryEntity?,

    val interpretations: List<NutritionProfileInterpretationWithTranslationEntity>,

    val question: List<TranslationEntity>
)
