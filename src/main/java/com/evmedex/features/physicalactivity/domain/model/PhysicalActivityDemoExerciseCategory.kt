/*
 * Pairs a category type with its display name as a plain value holder.
 */
package com.evmedex.features.physicalactivity.domain.model

data class PhysicalActivityDemoExerciseCategory(
    val type: PhysicalActivityDemoExerciseCategoryType,
    val name: String,
)
