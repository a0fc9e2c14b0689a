/*
 * Room table row recording a mood integer for a relief exercise id against a date string, keyed by
 * a string id.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "quick_relief_history_exercises")
data class QuickReliefExerciseHistoryEntity(
    @PrimaryKey val id: String,
    val mood: Int,
    val reliefExerciseId: Int,
    val cryptedId: String? = null,
    val date: String
)
