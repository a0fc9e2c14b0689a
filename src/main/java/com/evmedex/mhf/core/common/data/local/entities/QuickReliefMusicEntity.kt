/*
 * Room entity for the quick_relief_music table, where each row holds a title key plus audio, icon,
 * media and animation URLs and belongs to one quick relief exercise.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key ties quick_relief_exercise_id to the exercise id, so deleting an exercise also
 * deletes its music rows; the index on that column keeps those cascades and per-exercise lookups
 * from scanning the whole table.
 */
@Entity(
    tableName = "quick_relief_music",
    foreignKeys = [
        ForeignKey(
            entity = QuickReliefExerciseEntity::class,
            parentColumns = ["id"],
            childColumns = ["quick_relief_exercise_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["quick_relief_exercise_id"])]
)
/**
 * titleKey is stored in the column named title, which is the column
 * QuickReliefMusicWithTranslations joins to TranslationEntity.messageKey.
 */
data class QuickReliefMusicEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "title") val titleKey: String,
    @ColumnInfo(name = "audio_url") val audioUrl: String,
    @ColumnInfo(name = "icon_url") val iconUrl: String,
    @ColumnInfo(name = "media_url") val mediaUrl: String,
    @ColumnInfo(name = "quick_relief_exercise_id") val quickReliefExerciseId: Int,
    @ColumnInfo(name = "created_at") val createdAt: String?,
    @ColumnInfo(name = "updated_at") val updatedAt: String?,
    @ColumnInfo(name = "animation_url") val animationUrl: String,
)
