/*
 * Records whether the challenge for a given day number has been completed.
 */
package com.evmedex.features.gamification.domain.model

data class DailyChallenge(
    val day: Int,
    val isCompleted: Boolean,
)
