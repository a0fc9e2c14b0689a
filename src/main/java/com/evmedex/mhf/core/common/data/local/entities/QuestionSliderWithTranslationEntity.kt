/*
 * Room query result that loads one slider question row with related rows: answer history by slider
 * id (null when none matches), interpretations whose componentId equals the slider's
 * stringLiteral, and translations matching its questionKey.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

data class QuestionSliderWithTranslationEntity(
    @Embedded val slider: QuestionSliderEntity,
    @Relation(parentColumn = "id", entityColumn = "questionSliderId")
    val history: NutritionProfileDayAnswerHistoryEntity?,

    @Relation(entity = NutritionProfileInterpretationEntity::class, parentColumn = "stringLiteral", entityColumn = "componentId")
    val interpretations: List<NutritionProfileInterpretationWithTranslationEntity>,

    @Relation(parentColumn = "questionKey", entityColumn = "messageKey")
    val question: List<TranslationEntity>
)
