/*
 * Holds at most one progress record per session, as sessionId is the primary key; updatedAt stores
 * the last change as a Long.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "session_history")
data class SessionHistoryEntity(
    @PrimaryKey val sessionId: Int,
    val lastSlideId: Int?,
    val lastSlideIndex: Int?,
    val progressPercent: Int,
    val isCompleted: Boolean,
    val updatedAt: Long // Timestamp of last update
)
