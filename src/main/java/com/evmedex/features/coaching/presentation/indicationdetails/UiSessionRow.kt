/*
 * Display data for one session row; lock and review flags default to false.
 */
package com.evmedex.features.coaching.presentation.indicationdetails

data class UiSessionRow(
    val id: Long,
    val title: String,
    val progressPct: Int,
    val isLocked: Boolean = false,
    val isReview: Boolean = false
)
