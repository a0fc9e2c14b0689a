package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity

/**
 * Cross-reference entity for the many-to-many relationship between slides and components.
 *
 * This junction table links slides to their components.
 */
@Entity(
    tableName = "slide_component_cross_ref",
    primaryKeys = ["slideId", "componentId"]
)
/**
 * The composite key links each component to a given slide at most once.
 */
data class SlideComponentCrossRef(
    val slideId: Int,
    val componentId: Int
)
