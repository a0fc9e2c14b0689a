package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefMusic
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.MusicDuration
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.UIQuickMusic

/**
 * Nothing is selected until the user picks a track and a duration; the durations start as the
 * presets.
 */
data class QuickReliefSleepExerciseIntroState(
    val quickRelaxationExercise: QuickRelaxationExercise? = null,
    val quickReliefMusic: List<UIQuickMusic> = emptyList(),
    val selectedQuickReliefMusic: QuickReliefMusic? = null,
    val musicDuration: List<MusicDuration> = MusicDuration.getPresetDurations(),
    val selectedMusicDuration: MusicDuration? = null,
)
