/*
 * Immutable profile day that, unless set otherwise, starts locked and not completed, with no
 * completedAt.
 */
package com.evmedex.features.nutritionprofile.domain.models

import java.time.Instant

data class NutritionProfileDay(
    val id: String,
    val order: Int,
    val title: String,
    val components: List<DayComponent>,
    val isCompleted: Boolean = false,
    val completedAt: Instant? = null,
    val isUnlocked: Boolean = false,
)
