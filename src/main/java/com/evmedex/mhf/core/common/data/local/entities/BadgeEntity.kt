/*
 * Room table of badges with a caller-supplied id, translation keys for name and description, an
 * image name, a rules string, and an unlocked flag defaulting to false.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "badges")
data class BadgeEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "name_key") val nameKey: String,
    @ColumnInfo(name = "image_name") val imageName: String,
    @ColumnInfo(name = "description_key") val descriptionKey: String,
    val rules: String,
    val unlocked: Boolean = false
)
