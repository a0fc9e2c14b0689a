/*
 * Query result pairing a demo exercise with translation rows, matching its titleFr and
 * performanceKeysFr values against TranslationEntity.messageKey.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads each of the two relations separately, and either list is empty when no translation
 * row carries the matching key.
 */
data class PhysicalActivityDemoExerciseWithTranslatedMessages(
    @Embedded val demoExercise: PhysicalActivityDemoExerciseEntity,
    @Relation(
        parentColumn = "titleFr",
        entityColumn = "messageKey",
    )
    val titleTranslation: List<TranslationEntity>,
    @Relation(
        parentColumn = "performanceKeysFr",
        entityColumn = "messageKey",
    )
    val performanceTranslation: List<TranslationEntity>
)
