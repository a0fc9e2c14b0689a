package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each list with translation rows whose messageKey equals the key; empty when none
 * match.
 */
data class CapsuleEntityWithTranslations(

    @Embedded
    val capsule: CapsuleEntity,

    @Relation(
        parentColumn = "titleKey",
        entityColumn = "messageKey"
    )
    val titleTranslations: List<TranslationEntity>,

    @Relation(
        parentColumn = "descriptionKey",
        entityColumn = "messageKey"
    )
    val descriptionTranslations: List<TranslationEntity>
)
