package com.evmedex.mhf.features.assessments.presentation.secondary.components

// Scoring group configuration
data class ScoringGroup(
    val ageRange: IntRange,
    val moderateTarget: Int,
    val vigorousTarget: Int,
    val moderateIntervals: List<ScoreInterval>,
    val vigorousIntervals: List<ScoreInterval>
)
