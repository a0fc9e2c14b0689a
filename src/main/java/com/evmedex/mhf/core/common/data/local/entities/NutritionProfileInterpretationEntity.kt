/*
 * Room table row for an interpretation message, tied to a component by type and id, with a rule
 * string and an integer priority.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "nutrition_profile_interpretations",
)
/**
 * NutritionProfileInterpretationWithTranslationEntity joins this table's messageKey column to
 * TranslationEntity.messageKey.
 */
data class NutritionProfileInterpretationEntity(
    @PrimaryKey val id: String,
    val messageKey: String,
    val componentType: String,
    val componentId: String,
    val rule: String,
    val priority: Int
)
