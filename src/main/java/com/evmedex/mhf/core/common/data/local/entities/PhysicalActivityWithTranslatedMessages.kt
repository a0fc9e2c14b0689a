package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each relation matches its key column against messageKey and collects every matching
 * translation row; a null activityDescriptionKey gives an empty list.
 */
data class PhysicalActivityWithTranslatedMessages(
    @Embedded val activity: PhysicalActivityEntity,
    @Relation(
        parentColumn = "activityDescriptionKey",
        entityColumn = "messageKey",
        entity = TranslationEntity::class
    )
    val descriptionTranslations: List<TranslationEntity>,
    @Relation(
        parentColumn = "keyName",
        entityColumn = "messageKey",
        entity = TranslationEntity::class
    )
    val name: List<TranslationEntity>
)
