/*
 * Assembles a question category with its title and feedback translations and its interpretations,
 * loaded together by Room through relations.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Every translation row whose messageKey equals titleKey or feedbackKey is collected, and every
 * CategoryInterpretationEntity row whose questionCategoryId equals id becomes an interpretation; a
 * key with no match gives an empty list.
 */
data class QuestionCategoryWithInterpretation(
    @Embedded val category: QuestionCategoryEntity,

    @Relation(
        parentColumn = "titleKey",
        entityColumn = "messageKey",
        entity = TranslationEntity::class
    )
    val titleTranslation: List<TranslationEntity>,

    @Relation(
        parentColumn = "feedbackKey",
        entityColumn = "messageKey",
        entity = TranslationEntity::class
    )
    val feedbackTranslation: List<TranslationEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "questionCategoryId",
        entity = CategoryInterpretationEntity::class
    )
    val interpretations: List<CategoryInterpretationWithTranslatedMessage>
)
