/*
 * Holds display data for an indication detail screen, with sessions split into available and
 * locked lists.
 */
package com.evmedex.features.coaching.presentation.indicationdetails

data class IndicationDetailUi(
    val title: String,
    val description: String,
    val coachImageUrl: String?,
    val nurseName: String?,
    val available: List<SessionRowUi>,
    val locked: List<SessionRowUi>,
)
