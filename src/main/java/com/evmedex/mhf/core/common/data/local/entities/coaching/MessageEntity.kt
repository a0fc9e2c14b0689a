/*
 * Room entity for the messages table, with rows keyed by id and tied to a componentId.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "messages"
)
data class MessageEntity(
    @PrimaryKey val id: Int,
    val componentId: Int,
    val type: String?,
    val text: String?
)
