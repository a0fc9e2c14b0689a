package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Options and history are joined on this choice's id, interpretations on its stringLiteral (their
 * componentId). The question text comes from translations whose messageKey equals questionKey. Any
 * of these lists may come back empty when nothing matches.
 */
data class QuestionChoiceWithOptionsAndTranslation(
    @Embedded
    val choice: QuestionChoiceEntity,

    @Relation(
        entity = NutritionAnswerEntity::class,
        parentColumn = "id",
        entityColumn = "question_choice_id"
    )
    val options: List<NutritionAnswerWithTranslationEntity>,

    @Relation(
        entity = NutritionProfileInterpretationEntity::class,
        parentColumn = "stringLiteral",
        entityColumn = "componentId",
    )
    val interpretations: List<NutritionProfileInterpretationWithTranslationEntity>,

    @Relation(
        entity = NutritionProfileDayAnswerHistoryEntity::class,
        parentColumn = "id",
        entityColumn = "questionChoiceId"
    )
    val history: List<NutritionProfileDayAnswerHistoryEntity>?,

    @Relation(
        parentColumn = "questionKey",
        entityColumn = "messageKey"
    )
    val question: List<TranslationEntity>,
)
