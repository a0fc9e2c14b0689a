/*
 * Backs the screen shown after a quick relief exercise. It loads the exercise whose id is saved
 * under "exerciseId", stores the user's yes or no answer and passes it to the like or dislike use
 * case, and logs a gamification event when a stress exercise is finished. Loading starts once in
 * init and writes into the single MutableStateFlow the screen observes through uiState, which
 * onAction also reads and updates. All async work runs in viewModelScope, so it stops when the
 * ViewModel is cleared.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.model.GamificationEvent
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefSectionType
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.DisLikeQuickReliefExerciseUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExerciseByIdUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.LikeQuickReliefExerciseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QuickReliefExerciseDoneViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getQuickRelaxationExerciseByIdUseCase: GetQuickRelaxationExerciseByIdUseCase,
    private val likeQuickReliefExerciseUseCase: LikeQuickReliefExerciseUseCase,
    private val disLikeQuickReliefExerciseUseCase: DisLikeQuickReliefExerciseUseCase,
    private val logGamificationEventUseCase: LogGamificationEventUseCase
) : ViewModel() {
    /**
     * The id is read with .value, so each use takes its current value. If the key is absent, 0 is
     * passed to every use case.
     */
    private val exerciseId = savedStateHandle.getStateFlow("exerciseId", 0)
    private val _uiState = MutableStateFlow(QuickReliefExerciseDoneState())
    val uiState: StateFlow<QuickReliefExerciseDoneState> = _uiState

    init {
        // Runs once at construction with the id present at that moment, so a later change to the
        // saved id does not reload the exercise. An upstream error is only printed, and collection
        // then ends.
        getQuickRelaxationExerciseByIdUseCase(exerciseId.value)
            .onEach { exercise -> _uiState.update {
                // Builds a fresh state instead of copying, so every emission resets isSatisfied to its
                // default.
                QuickReliefExerciseDoneState(
                    exercise = exercise
                )
            } }
            .catch { it.printStackTrace() }
            .launchIn(viewModelScope)
    }

    fun onAction(action: QuickReliefExerciseDoneAction){
        when(action){
            is QuickReliefExerciseDoneAction.OnNoClicked -> {
                 // The state flips before the use case runs so the screen reacts at once. Each tap
                 // launches another call.
                 _uiState.update { it.copy(isSatisfied = false) }
                viewModelScope.launch {
                    disLikeQuickReliefExerciseUseCase(exerciseId.value)
                }
            }
            is QuickReliefExerciseDoneAction.OnYesClicked -> {
                _uiState.update { it.copy(isSatisfied = true) }
                viewModelScope.launch {
                    likeQuickReliefExerciseUseCase(exerciseId.value)
                }
            }
            is QuickReliefExerciseDoneAction.OnDoneClickedQuickRelief -> {
                // Before loading finishes, this is null, so the check below fails and no event is
                // logged.
                val exercise = _uiState.value.exercise
                // Only stress exercises count toward gamification
                if (exercise?.quickReliefSectionType == QuickReliefSectionType.STRESS) {
                    viewModelScope.launch {
                        logGamificationEventUseCase.invoke(
                            GamificationEvent.StressEvent(GamificationAction.StressAction.CompleteExercise)
                        )
                    }
                }
            }
        }
    }
}
