/*
 * Stores each completion of a nutrition day as a timestamped row, so a single day can collect many
 * history rows.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.Instant
import java.util.UUID

/**
 * Deleting a day removes all of its history rows through the cascade.
 */
@Entity(
    tableName = "nutrition_day_history",
    foreignKeys = [
        ForeignKey(
            entity = NutritionDayEntity::class,
            parentColumns = ["id"],
            childColumns = ["dayId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("dayId")]
)
/**
 * The id defaults to a fresh random UUID string, so callers can omit it; Room stores an Instant
 * only through a type converter.
 */
data class NutritionDayHistoryEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val dayId: String,
    val completedAt: Instant
)
