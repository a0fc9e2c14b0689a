/*
 * Models the actions a coaching button can trigger; the sealed base gives every variant an id and
 * lets callers match exhaustively over them.
 */
package com.evmedex.features.coaching.domain.models

sealed class ButtonAction(open val id: Int) {
    /**
     * secondarySlideId is optional.
     */
    data class Redirect(
        override val id: Int,
        val label: String,
        val targetSlideId: Int,
        val secondarySlideId: Int?,
        val isEnd: Boolean = false
    ) : ButtonAction(id)

    data class Video(
        override val id: Int,
        val label: String,
        val videoUrl: String?,
        val autoplay: Boolean,
    ) : ButtonAction(id)

    data class SessionEnd(
        override val id: Int,
        val label: String?
    ) : ButtonAction(id)
}
