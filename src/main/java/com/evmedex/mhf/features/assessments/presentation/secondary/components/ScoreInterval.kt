package com.evmedex.mhf.features.assessments.presentation.secondary.components

// Score interval definition
data class ScoreInterval(
    val range: IntRange,
    val score: Float
)
