/*
 * Query result pairing one interpretation row with every translation row whose messageKey equals
 * the interpretation's own messageKey.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads the relation in a separate query, so the list is empty when no translation matches
 * and holds every row that shares the key.
 */
data class NutritionProfileInterpretationWithTranslationEntity(
    @Embedded val interpretation: NutritionProfileInterpretationEntity,
    @Relation(
        parentColumn = "messageKey",
        entityColumn = "messageKey",
    )
    val interpratationText: List<TranslationEntity>
)
