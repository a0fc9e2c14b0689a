package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for sessions.
 */
@Entity(tableName = "sessions")
data class SessionEntity(
    @PrimaryKey val id: Int,
    val videoId: Int?,
    val sessionName: String,
    val title: String,
    val agenda: String?,
    val imageUrl: String?,
    val languageId: Int?,
    val indicationId: Int?,
    val timer: Int?,
    val status: Int?,
    val sessionIdentifier: String?
)
