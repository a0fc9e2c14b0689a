/*
 * Drives a quick relief video exercise screen. The exercise id is read from a JSON navigation
 * argument in the saved state, and the matching exercise is streamed from the use case into a
 * StateFlow, clearing the preparing flag on each emission. Screen actions flip the playing and
 * paused flags. Stop also sends a one-time finished event through a channel that is exposed as a
 * Flow.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExerciseByIdUseCase
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.ExerciseNavigationModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class QuickReliefVideoExerciseViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getQuickRelaxationExerciseByIdUseCase: GetQuickRelaxationExerciseByIdUseCase
): ViewModel() {
    private val exerciseNavigationModelJson: String? = savedStateHandle["exerciseNavigationModel"]
    /**
     * A missing argument falls back to a default model, so exerciseId becomes 0. A present but
     * malformed string makes decodeFromString throw while the view model is being constructed.
     */
    private val exerciseNavigationModel: ExerciseNavigationModel = exerciseNavigationModelJson?.let {Json.decodeFromString(it)} ?: ExerciseNavigationModel()
    private val exerciseId = exerciseNavigationModel.exerciseId

    private val _uiState = MutableStateFlow(QuickReliefExerciseState())
    val uiState: StateFlow<QuickReliefExerciseState> = _uiState

    private val eventChannel = Channel<QuickReliefExerciseEvent>()
    val events: Flow<QuickReliefExerciseEvent> = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Collection lasts as long as the view model scope, so each new emission replaces the
            // exercise held in state.
            getQuickRelaxationExerciseByIdUseCase(exerciseId).collect { exercise ->
                _uiState.update { it.copy(exercise = exercise, isPreparingExercise = false)}
            }
        }
    }
    fun onAction(action: QuickReliefExerciseAction) {
        when(action) {
            QuickReliefExerciseAction.OnBack -> Unit
            // Toggles playback; a playing exercise becomes paused
            is QuickReliefExerciseAction.OnPlayPause -> _uiState.update { it.copy(isPlaying = !it.isPlaying, isPaused = it.isPlaying) }
            QuickReliefExerciseAction.OnStop -> {
                _uiState.update {
                    it.copy(
                        isPlaying = false,
                        isPaused = false
                    )
                }
                // A default Channel has no buffer, so send suspends until a collector of events
                // receives it. Launching it keeps onAction from suspending.
                viewModelScope.launch {
                    eventChannel.send(QuickReliefExerciseEvent.OnQuickReliefExerciseFinished)
                }
            }
        }
    }

}
