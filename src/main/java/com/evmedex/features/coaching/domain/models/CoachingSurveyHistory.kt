package com.evmedex.features.coaching.domain.models

/**
 * Records one chosen survey option; without a timestamp, creation time is used.
 */
data class CoachingSurveyHistory(
    val sessionId: Int,
    val slideId: Int,
    val questionId: Int,
    val optionId: Int,
    val timestamp: Long = System.currentTimeMillis()
)
