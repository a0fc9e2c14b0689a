package com.evmedex.features.coaching.domain.models

/**
 * Records that a button was pressed on a slide in a session.
 */
data class ButtonActionHistory(
    val sessionId: Int,
    val slideId: Int,
    val buttonId: Int,
)
