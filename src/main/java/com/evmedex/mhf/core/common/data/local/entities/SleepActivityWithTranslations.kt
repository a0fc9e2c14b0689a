package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills titleTranslation with every translation whose messageKey equals the activity's
 * name, or an empty list when there are none.
 */
data class SleepActivityWithTranslations(
    @Embedded val sleepActivityEntity: SleepActivityEntity,

    @Relation(
        parentColumn = "name",
        entityColumn = "messageKey",
    )
    val titleTranslation: List<TranslationEntity>
)
