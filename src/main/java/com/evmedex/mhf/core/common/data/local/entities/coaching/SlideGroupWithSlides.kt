package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Represents a slide group with all its slides.
 *
 * This data class uses Room's relationship capabilities to fetch all slides
 * that belong to a specific slide group.
 *
 * @property group The slide group entity
 * @property slides List of all slides belonging to this group
 */
data class SlideGroupWithSlides(
    @Embedded
    val group: SlideGroupEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "slideGroupId"
    )
    val slides: List<SlideEntity>
)
