/*
 * Join table linking nurses and sessions: the composite key allows each nurse and session pair
 * once, and deleting a session cascades to its rows.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Join table linking nurses to sessions.
 */
@Entity(
    tableName = "session_nurses",
    primaryKeys = ["sessionId", "nurseId"], // Composite primary key
    foreignKeys = [
        ForeignKey(
            entity = SessionEntity::class,
            parentColumns = ["id"],
            childColumns = ["sessionId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("nurseId")]
)
/**
 * nurseId gets its own index because the composite key's index only speeds lookups that start with
 * sessionId.
 */
data class SessionNurseEntity(
    val sessionId: Int,
    val nurseId: Int,
    val languageId: Int?
)
