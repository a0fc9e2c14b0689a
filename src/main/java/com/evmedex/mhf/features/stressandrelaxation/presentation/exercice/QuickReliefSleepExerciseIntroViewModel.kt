/*
 * Builds the intro screen state for a quick relief exercise and applies the user's music and
 * duration choices to it. At creation, the saved exercise id feeds two use-case flows, and their
 * latest values are combined into a fresh state that replaces the current one. onAction then
 * rewrites the selection flags and the stored selections. Each combined emission builds a new
 * state, so it overwrites selections already made through onAction.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetExerciseMusicsUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExerciseByIdUseCase
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.UIQuickMusic
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QuickReliefSleepExerciseIntroViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getExerciseMusicsUseCase: GetExerciseMusicsUseCase,
    getQuickRelaxationExerciseByIdUseCase: GetQuickRelaxationExerciseByIdUseCase,
) : ViewModel() {

    /**
     * Falls back to 0 when the key is absent; only its value at init is read, so later changes to
     * the key do not refetch.
     */
    private val exerciseId = savedStateHandle.getStateFlow("exerciseId", 0)

    private val _uiState = MutableStateFlow(QuickReliefSleepExerciseIntroState())
    val uiState: StateFlow<QuickReliefSleepExerciseIntroState> = _uiState

    init {
        viewModelScope.launch {
            // Emits only after both flows have emitted once, then again whenever either emits.
            combine(
                getExerciseMusicsUseCase(exerciseId.value),
                getQuickRelaxationExerciseByIdUseCase(exerciseId.value),
            ) { quickReliefMusic, relaxationExercise ->
                QuickReliefSleepExerciseIntroState(
                    quickRelaxationExercise = relaxationExercise,
                    quickReliefMusic = quickReliefMusic.map {
                        // Every track starts unselected, so no music is selected until
                        // OnMusicSelected arrives.
                        UIQuickMusic(
                            quickReliefMusic = it,
                            isSelected = false,
                        )
                    },
                )
            }.collect {
                _uiState.value = it
            }
        }
    }

    /**
     * Start has no effect here. For the two selection actions, entries sharing the matched id or
     * duration are all flagged, and the stored selection is the first of them in list order.
     */
    fun onAction(action: QuickReliefMusicExerciseIntroAction) {
        when (action) {
            is QuickReliefMusicExerciseIntroAction.OnStartQuickReliefExercise -> Unit
            is QuickReliefMusicExerciseIntroAction.OnMusicSelected -> {
                val updatedMusics = _uiState.value.quickReliefMusic.map {
                    // Matching is by id. An id not in the list clears every selection, which
                    // leaves selectedQuickReliefMusic null.
                    it.copy(isSelected = it.quickReliefMusic.id == action.musicId)
                }
                _uiState.update {
                    it.copy(
                        quickReliefMusic = updatedMusics,
                        selectedQuickReliefMusic = updatedMusics.firstOrNull { music -> music.isSelected }?.quickReliefMusic,
                    )
                }
            }

            is QuickReliefMusicExerciseIntroAction.OnMusicDurationSelected -> {
                val updatedDurations = _uiState.value.musicDuration.map {
                    // Matching is by duration value, so an unmatched value clears every flag and
                    // leaves selectedMusicDuration null.
                    it.copy(isSelected = it.duration == action.duration.duration)
                }
                _uiState.update {
                    it.copy(
                        musicDuration = updatedDurations,
                        selectedMusicDuration = updatedDurations.firstOrNull { duration -> duration.isSelected },
                    )
                }
            }
        }
    }
}
