/*
 * Stores the buttons shown for a video as Room rows; deleting a video also deletes its buttons
 * through the cascading foreign key on videoId.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The key pairs id with buttonId, so one id may repeat, and a null videoId leaves a button
 * unlinked because SQLite skips foreign key checks on nulls.
 */
@Entity(
    tableName = "video_button",
    primaryKeys = ["id", "buttonId"],
    foreignKeys = [ForeignKey(
        entity = VideoEntity::class,
        parentColumns = ["id"],
        childColumns = ["videoId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("videoId")]
)
data class VideoButtonEntity(
    val id: Int,
    val buttonId: Int,
    val label: String,
    val icon: String?,
    val componentIndex: Int?,
    val videoId: Int?,
    val autoplay: Int
)
