/*
 * Immutable result holder for activity scoring: a goal, percentage scores, needed and done
 * moderate and vigorous amounts, and recommendation text.
 */
package com.evmedex.features.bilan.domain.logic

data class ActivityScoreData(
    val goal: Double,
    val moderatePercentage: Float,
    val vigorousPercentage: Float,
    val sedentaryPercentage: Float,
    val totalPercentage: Float,
    val neededModerate: Float,
    val doneModerate: Float,
    val neededVigorous: Float,
    val doneVigorous: Float,
    val minimumRecommendation: String
)
