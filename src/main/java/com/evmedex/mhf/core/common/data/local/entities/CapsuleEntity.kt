/*
 * Room row for the capsules table; titleKey and descriptionKey are joined to translation rows by
 * messageKey.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "capsules")
data class CapsuleEntity(
    @PrimaryKey val id: Int,
    val titleKey: String,
    val descriptionKey: String,
    val type: String,
    val seenAt: Long? = null,
    val isSeen: Boolean,
)
