/*
 * Room row for one video, keyed by id; VideoButtonWithTranslation finds it by matching its own
 * videoId to this id.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexes componentId so queries that filter videos by component need not scan the whole table.
 */
@Entity(
    tableName = "videos",
    indices = [
        Index(value = ["componentId"])
    ]
)
data class VideoEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "componentId") val componentId: Int,
    val name: String,
    val url: String,
    val script: String?,
    @ColumnInfo(name = "languageId") val languageId: Int?,
    @ColumnInfo(name = "nurseId") val nurseId: Int?
)
