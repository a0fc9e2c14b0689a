/*
 * Records which button a user pressed on a given session slide.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

data class ButtonActionHistoryEntity(
    val sessionId: Int,
    val slideId: Int,
    val buttonId: Int
)
