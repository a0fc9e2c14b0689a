/*
 * Holds one day's nutrition score together with a message value as an Int.
 */
package com.evmedex.features.nutrision.presentation.model

data class DayNutritionHistoryUIModel(
    val score: Int,
    val message: Int,
)
