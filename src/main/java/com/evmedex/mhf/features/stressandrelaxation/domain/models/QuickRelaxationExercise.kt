/*
 * Immutable value for one quick relief exercise: media links, section, kind and an optional mood
 * history record.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.models

/**
 * durationInSeconds has no default, so callers must pass it explicitly, even as null.
 */
data class QuickRelaxationExercise(
    val id : Int,
    val title: String,
    val description: String,
    val imageUrl: String,
    val videoUrl: String? = null,
    val audioUrl : String? = null,
    val animationUrl: String? = null,
    val durationInSeconds: Int?,
    val isLiked: Boolean = false,
    val rates: Int = 0,
    val type: QuickReliefExerciseType,
    val iconUrl: String,
    val quickReliefSectionType: QuickReliefSectionType,
    val quickReliefExerciseHistory: QuickReliefExerciseHistory? = null
)
