package com.evmedex.mhf.features.assessments.presentation.secondary.components

/**
 * Data class for physical activity calculation
 */
data class UserActivityData(
    val age: Int,
    val moderateMinutes: Int,
    val vigorousMinutes: Int,
    val sedentaryHours: Float
)
