/*
 * Snapshot of one session's progress: last slide by id and index, percent done, completion flag,
 * update time.
 */
package com.evmedex.features.coaching.domain.models

data class SessionProgress(
    val sessionId: Int,
    val lastSlideId: Int?,
    val lastSlideIndex: Int?,
    val progressPercent: Int,
    val isCompleted: Boolean,
    val updatedAt: Long
)
