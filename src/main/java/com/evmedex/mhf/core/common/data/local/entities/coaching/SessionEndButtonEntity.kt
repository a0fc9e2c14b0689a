/*
 * Room row for a session end button; apart from id and buttonId, every column may be null.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "session_end_buttons")
data class SessionEndButtonEntity(
    @PrimaryKey val id: Int,
    val buttonId: Int,
    val label: String?,
    val icon: String?,
    val componentIndex: Int?
)
