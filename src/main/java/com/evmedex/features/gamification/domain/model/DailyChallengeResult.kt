/*
 * Pairs a daily challenge with flags for showing a dialog and for a completed cycle.
 */
package com.evmedex.features.gamification.domain.model

data class DailyChallengeResult(
    val challenge: DailyChallenge,
    val showDialog: Boolean,
    val isCompletedCycle: Boolean,
)
