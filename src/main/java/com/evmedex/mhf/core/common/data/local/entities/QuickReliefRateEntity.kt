/*
 * Room entity for quick_relief_rate, holding one user's liked flag for one quick relief exercise;
 * its rows are removed by cascade when that exercise is deleted.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "quick_relief_rate",
    foreignKeys = [
        ForeignKey(
            entity = QuickReliefExerciseEntity::class,
            parentColumns = ["id"],
            childColumns = ["quick_relief_exercise_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("quick_relief_exercise_id")]
)
/**
 * Because id is a nullable Int primary key, inserting a row with a null id lets SQLite assign the
 * next rowid; the timestamps default to null.
 */
data class QuickReliefRateEntity(
    @PrimaryKey
    val id: Int?,
    @ColumnInfo(name = "is_liked")
    val isLiked: Boolean,
    @ColumnInfo(name = "quick_relief_exercise_id")
    val quickReliefExerciseId: Int,
    @ColumnInfo(name = "user_id")
    val userId: Int,
    @ColumnInfo(name = "created_at")
    val createdAt: String? = null,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String? = null
)
