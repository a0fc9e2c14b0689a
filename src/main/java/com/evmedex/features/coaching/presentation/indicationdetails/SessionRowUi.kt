package com.evmedex.features.coaching.presentation.indicationdetails

/**
 * Progress is clamped to 0..100 by the view model.
 */
data class SessionRowUi(
    val id: Int,
    val indexLabel: String,
    val title: String,
    val progress: Int,            // 0..100
    val isLocked: Boolean,        // sbloccato se previous >= 100
    val showReviewChip: Boolean   // true appena toccata (>0) e anche a 100%
)
