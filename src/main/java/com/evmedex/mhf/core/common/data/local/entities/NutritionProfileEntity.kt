/*
 * Room table row for a nutrition profile, made of an id and two keys.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id has no default, so the caller must supply it.
 */
@Entity("nutrition_profiles")
data class NutritionProfileEntity(
    @PrimaryKey val id: String,
    val titleKey: String,
    val descriptionKey: String
)
