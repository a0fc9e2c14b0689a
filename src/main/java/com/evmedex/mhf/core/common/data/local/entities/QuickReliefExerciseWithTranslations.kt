package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Title and description keys are matched against TranslationEntity.messageKey; an exercise with
 * no matching key gets an empty list.
 */
data class QuickReliefExerciseWithTranslations(
    @Embedded val exercise: QuickReliefExerciseEntity,

    @Relation(
        parentColumn = "title_key",
        entityColumn = "messageKey",
    )
    val titleTranslation: List<TranslationEntity>,

    @Relation(
        parentColumn = "description_key",
        entityColumn = "messageKey",
    )
    val descriptionTranslation: List<TranslationEntity>
)
