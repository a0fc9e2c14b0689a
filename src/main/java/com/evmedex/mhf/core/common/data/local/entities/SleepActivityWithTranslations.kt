package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills titleTranslation with every translation whose entityId equals sleepActivityId, or an
 * empty list when there are none.
 */
data class SleepActivityWithTranslations(
    @Embedded val sleepActivityEntity: SleepActivityEntity,

    @Relation(
        parentColumn = "sleepActivityId",
        entityColumn = "entityId",
    )
    val titleTranslation: List<TranslationEntity>
)
