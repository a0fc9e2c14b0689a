/*
 * Room result that pairs one answer with all translation rows whose messageKey equals its
 * text_key.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

data class NutritionAnswerWithTranslationEntity(
    @Embedded val answer: NutritionAnswerEntity,
    @Relation(parentColumn = "text_key", entityColumn = "messageKey")
    val answerText: List<TranslationEntity>
)
