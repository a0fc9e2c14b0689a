/*
 * Holds the state of a running quick relief exercise: playback flags, remaining time and a
 * language code.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise

/**
 * The defaults describe a screen still preparing, with nothing loaded or playing.
 */
data class QuickReliefExerciseState(
    val exercise: QuickRelaxationExercise? = null,
    val isPreparingExercise: Boolean = true,
    val isPlaying: Boolean = false,
    val isAnimatingRestart: Boolean = false,
    val isPaused: Boolean = false,
    val timeLeft: Long = 0,
    val currentLanguage: String = "en"
)
