/*
 * Defines the Room table nutrition_day, where each row is one day of a nutrition profile with an
 * integer order among that profile's days.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a profile also deletes its days; the profileId index keeps lookups by profile and
 * cascade checks from scanning the table.
 */
@Entity(
    tableName = "nutrition_day",
    foreignKeys = [
        ForeignKey(
            entity = NutritionProfileEntity::class,
            parentColumns = ["id"],
            childColumns = ["profileId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("profileId")]
)
data class NutritionDayEntity(
    @PrimaryKey val id: String,
    val titleKey: String,
    val profileId: String,
    val stringLiteral: String,
    val order: Int
)
