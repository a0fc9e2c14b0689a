/*
 * Day completion record whose id defaults to a fresh random UUID string for each instance.
 */
package com.evmedex.features.nutritionprofile.domain.models

import java.time.Instant
import java.util.UUID

data class NutritionProfileDayHistory(
    val id: String? = UUID.randomUUID().toString(),
    val dayId: String,
    val completedAt: Instant,
)
