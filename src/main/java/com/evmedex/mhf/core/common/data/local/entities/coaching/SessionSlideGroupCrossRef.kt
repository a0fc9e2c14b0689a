package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity

/**
 * Cross-reference entity for the many-to-many relationship between sessions and slide groups.
 *
 * This junction table links slide groups to sessions, with an optional sequence number
 * for the order of the slide groups within a session.
 */
@Entity(
    tableName = "session_slide_group_cross_ref",
    primaryKeys = ["sessionId", "slideGroupId"]
)
/**
 * The composite key lets a slide group appear at most once per session; a null sequence leaves its
 * order unset.
 */
data class SessionSlideGroupCrossRef(
    val sessionId: Int,
    val slideGroupId: Int,
    val slideGroupSequence: Int?
)
