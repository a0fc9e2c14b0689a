/*
 * Room table of quick relief exercises keyed by a string id, holding title and description keys,
 * media links and section type.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only titleKey and descriptionKey get explicit column names; other columns use the property
 * names, and nullable properties accept null.
 */
@Entity(tableName = "quick_relief_exercises")
data class QuickReliefExerciseEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "title_key") val titleKey: String,
    val image: String,
    @ColumnInfo(name = "description_key") val descriptionKey: String,
    val duration: String?,
    val type: String,
    val iconUrl: String,
    val animationUrl: String,
    val videoUrl: String?,
    val sectionType: String,
    val createdAt: String?,
    val updatedAt: String?
)
