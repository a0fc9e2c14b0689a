/*
 * Loads the quick relaxation exercise named by the saved `exerciseId` and exposes it as
 * intro-screen state. It also records the user's mood for that exercise in history. Mood actions
 * read the current state to choose which history entry to write.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExerciseByIdUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.InsertQuickReliefExerciseHistoryUseCase
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class QuickReliefExerciseIntroViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val insertQuickReliefExerciseHistoryUseCase: InsertQuickReliefExerciseHistoryUseCase,
    getQuickRelaxationExerciseByIdUseCase: GetQuickRelaxationExerciseByIdUseCase,
) : ViewModel() {

    /**
     * Falls back to 0 when the navigation arguments carry no `exerciseId`.
     */
    private val exerciseId = savedStateHandle.getStateFlow("exerciseId", 0)

    /**
     * The id is read once at construction, so the lookup never switches exercise. Collectors see
     * an empty state until the first emission. The upstream stays alive for 5 seconds after the
     * last collector leaves.
     */
    val uiState: StateFlow<QuickReliefExerciseIntroState> = getQuickRelaxationExerciseByIdUseCase(exerciseId.value)
        .map { QuickReliefExerciseIntroState(quickRelaxationExercise = it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), QuickReliefExerciseIntroState())

    fun onAction(action: QuickReliefExerciseIntroAction) {
        // Starting the exercise changes nothing here; only a mood selection writes data.
        when (action) {
            is QuickReliefExerciseIntroAction.OnStartQuickReliefExercise -> Unit
            is QuickReliefExerciseIntroAction.OnMoodSelected -> {
                // The write runs in `viewModelScope` and is cancelled if the ViewModel is cleared
                // first.
                viewModelScope.launch {
                    // Uses the state at tap time: today's entry for this exercise is updated,
                    // otherwise a new entry gets its own id.
                    insertQuickReliefExerciseHistoryUseCase(
                        uiState.value.quickRelaxationExercise?.quickReliefExerciseHistory?.id ?: UUID.randomUUID().toString(),
                        action.mood,
                        exerciseId.value,
                    )
                }
            }
        }
    }
}
