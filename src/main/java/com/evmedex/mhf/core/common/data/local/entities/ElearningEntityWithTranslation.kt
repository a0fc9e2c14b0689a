package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Holds translation rows whose messageKey equals titleKey; empty when none match.
 */
data class ElearningEntityWithTranslation(
    @Embedded
    val elearningEntity: ElearningEntity,

    @Relation(
        parentColumn = "titleKey",
        entityColumn = "messageKey"
    )
    val nameTranslationEntity: List<TranslationEntity>
)
