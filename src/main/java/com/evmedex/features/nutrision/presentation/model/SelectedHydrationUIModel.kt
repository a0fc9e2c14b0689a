/*
 * Carries a preformatted date string alongside a hydration total and score.
 */
package com.evmedex.features.nutrision.presentation.model

data class SelectedHydrationUIModel(
    val dateFormatted: String,
    val total: Int,
    val score: Int
)
