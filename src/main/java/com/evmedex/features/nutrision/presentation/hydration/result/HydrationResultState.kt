/*
 * Immutable screen state holding hydration score, goal (default 200) and optional message string
 * resource id.
 */
package com.evmedex.features.nutrision.presentation.hydration.result

data class HydrationResultState(
    val score: Int = 0,
    val goal: Int = 200,
    val message: Int? = null,
)
