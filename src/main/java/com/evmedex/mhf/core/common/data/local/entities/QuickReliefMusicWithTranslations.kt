package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The exercise property holds a music row, and its title joins TranslationEntity.messageKey.
 */
data class QuickReliefMusicWithTranslations(
    @Embedded val exercise: QuickReliefMusicEntity,

    @Relation(
        parentColumn = "title",
        entityColumn = "messageKey",
    )
    val titleTranslation: List<TranslationEntity>,
)
