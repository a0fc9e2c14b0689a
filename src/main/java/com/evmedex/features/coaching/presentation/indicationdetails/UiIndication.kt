/*
 * Display data for one indication; subtitle and coach avatar may be absent.
 */
package com.evmedex.features.coaching.presentation.indicationdetails

data class UiIndication(
    val id: Long,
    val title: String,
    val subtitle: String?,
    val imageUrl: String,
    val coachAvatarUrl: String? = null
)
