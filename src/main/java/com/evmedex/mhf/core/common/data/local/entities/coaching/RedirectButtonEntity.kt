package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Local Room entity representing a Redirect Button.
 */
@Entity(tableName = "redirect_buttons")
data class RedirectButtonEntity(
    @PrimaryKey val id: Int,
    val buttonId: Int,
    val slideId: Int,
    val label: String,
    val componentIndex: Int,
    val icon: String?,
    val secondarySlideId: Int?,
    val featureId: Int?,
    val imageUrl: String?
)
