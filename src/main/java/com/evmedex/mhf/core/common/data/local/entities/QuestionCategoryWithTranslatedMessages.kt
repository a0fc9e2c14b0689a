/*
 * Holds one question category row together with its related rows, which Room loads through extra
 * queries. Title and feedback text are matched from translations whose messageKey equals the
 * category's titleKey or feedbackKey. Interpretations and questions are matched on
 * questionCategoryId equal to the category id. A list comes back empty when no row matches.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Because interpretations and questions name their entity class, Room reads those tables and then
 * fills each element's own nested relations.
 */
data class QuestionCategoryWithTranslatedMessages(
    @Embedded
    val category: QuestionCategoryEntity,

    @Relation(
        parentColumn = "titleKey",
        entityColumn = "messageKey",
    )
    val titleTranslation: List<TranslationEntity>,

    @Relation(
        parentColumn = "feedbackKey",
        entityColumn = "messageKey",
    )
    val feedbackTranslation: List<TranslationEntity>,

    @Relation(
        entity = CategoryInterpretationEntity::class,
        parentColumn = "id",
        entityColumn = "questionCategoryId",
    )
    val interpretations: List<CategoryInterpretationWithTranslatedMessage>,

    @Relation(
        entity = QuestionEntity::class,
        parentColumn = "id",
        entityColumn = "questionCategoryId",
    )
    val questions: List<QuestionWithAnswersAndTranslations>
)
