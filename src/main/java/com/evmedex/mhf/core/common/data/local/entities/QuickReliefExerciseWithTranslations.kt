package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Title and description values are matched against TranslationEntity.key; an exercise with no
 * matching key gets an empty list.
 */
data class QuickReliefExerciseWithTranslations(
    @Embedded val exercise: QuickReliefExerciseEntity,

    @Relation(
        parentColumn = "title",
        entityColumn = "key",
    )
    val titleTranslation: List<TranslationEntity>,

    @Relation(
        parentColumn = "description",
        entityColumn = "key",
    )
    val descriptionTranslation: List<TranslationEntity>
)
