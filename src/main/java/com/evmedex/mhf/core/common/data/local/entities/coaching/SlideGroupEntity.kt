package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity class representing a Slide Group in the local database.
 *
 * This class maps a single row in the db_slideGroup table.
 *
 * @property id Unique identifier and primary key for the slide group
 * @property firstSlideId ID of the first slide in this group
 * @property name Display name of the slide group
 * @property iconClass Icon class name for the group's icon
 * @property slideGroupOrder Position of this group relative to others
 */
@Entity(tableName = "db_slideGroup")
data class SlideGroupEntity(
    @PrimaryKey val id: Int,
    val firstSlideId: Int?,
    val name: String?,
    val iconClass: String?,
    val slideGroupOrder: Int?
)
