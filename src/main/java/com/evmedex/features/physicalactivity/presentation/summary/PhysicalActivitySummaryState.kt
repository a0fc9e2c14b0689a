/*
 * Holds the immutable state of the physical activity summary screen. Every field has a default, so
 * the no-argument constructor gives a starting state with no data, no open dialogs, no selected
 * exercise, no capsule and no error.
 */
package com.evmedex.features.physicalactivity.presentation.summary

import com.evmedex.common.domain.models.Capsule
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategory
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityIndication

/**
 * As a data class it supports copy(), so one field can change while all the others are kept.
 */
data class PhysicalActivitySummaryState(
    val exerciseCategories: Map<PhysicalActivityDemoExerciseCategory, List<PhysicalActivityDemoExercise>> = emptyMap(),
    val favoriteExercises: List<PhysicalActivityDemoExercise> = emptyList(),
    val showExerciseDialog: Boolean = false,
    val selectedExercise: PhysicalActivityDemoExercise? = null,
    val dailyCapsule: Capsule? = null,
    val showDialog: Boolean = false,
    val userPhysicalProfiles: List<String> = emptyList(),
    val error: String? = null,
    val physicalActivityIndication: PhysicalActivityIndication? = null,
)
