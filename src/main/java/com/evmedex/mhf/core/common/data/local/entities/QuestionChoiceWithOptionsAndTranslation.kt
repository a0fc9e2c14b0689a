package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Options, interpretations and history are all joined on this choice's id. The question text comes
 * from translations whose messageKey equals questionKey. Any of these lists may come back empty
 * when nothing matches.
 */
data class QuestionChoiceWithOptionsAndTranslation(
    @Embedded
    val choice: QuestionChoiceEntity,

    @Relation(
        entity = NutritionAnswerEntity::class,
        parentColumn = "id",
        entityColumn = "questionChoiceId"
    )
    val options: List<NutritionAnswerWithTranslationEntity>,

    @Relation(
        entity = NutritionProfileInterpretationEntity::class,
        parentColumn = "id",
        entityColumn = "questionChoiceId",
    )
    val interpretations: List<NutritionProfileInterpretationWithTranslationEntity>,

    @Relation(
        entity = NutritionProfileDayAnswerHistoryEntity::class,
        parentColumn = "id",
        entityColumn = "questionComponentId"
    )
    val history: List<NutritionProfileDayAnswerHistoryEntity>?,

    @Relation(
        parentColumn = "questionKey",
        entityColumn = "messageKey"
    )
    val question: List<TranslationEntity>,
)
