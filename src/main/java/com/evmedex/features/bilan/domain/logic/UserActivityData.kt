/*
 * Holds one person's age, moderate and vigorous minutes, and sedentary hours.
 */
package com.evmedex.features.bilan.domain.logic

data class UserActivityData(
    val age: Int,
    val moderateMinutes: Int,
    val vigorousMinutes: Int,
    val sedentaryHours: Float
)
