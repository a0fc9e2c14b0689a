package com.evmedex.mhf.features.assessments.presentation.secondary.components

/**
 * Scores of one physical-activity survey: moderate and vigorous interval scores scaled to 0..40,
 * the sedentary score, and the message on the weekly minimum.
 */
data class ActivityScoreData(
    val moderatePercentage: Float,
    val vigorousPercentage: Float,
    val sedentaryPercentage: Float,
    val minimumRecommendation: String
)
