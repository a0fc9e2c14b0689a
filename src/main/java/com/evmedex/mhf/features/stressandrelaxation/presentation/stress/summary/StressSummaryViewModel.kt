/*
 * Keeps the stress summary screen state in a StateFlow, fills it in init from two flows requested
 * with the "STRESS" type, and changes it through onAction. Each collector and each action sets
 * only its own fields through update, so concurrent writes don't overwrite each other.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.model.GamificationEvent
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExercisesUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StressSummaryViewModel @Inject constructor(
    getQuickRelaxationExercisesUseCase: GetQuickRelaxationExercisesUseCase,
    private val getDailyCapsuleByTypeUseCase: GetDailyCapsuleByTypeUseCase,
    private val markCapsuleAsSeenUseCase:MarkCapsuleAsSeenUseCase,
    private val logGamificationEventUseCase: LogGamificationEventUseCase,
    ) : ViewModel() {

    private val _uiState = MutableStateFlow(StressSummaryState())
    val uiState: StateFlow<StressSummaryState> = _uiState
    init {
        // Collects for as long as the view model lives, and each emitted list replaces the
        // exercises. The collection is cancelled together with viewModelScope.
        viewModelScope.launch {
            getQuickRelaxationExercisesUseCase("STRESS")
                .collect{ exercises->
                    _uiState.update { it.copy(exercises = exercises) }
                }
        }
        // This needs its own launch because collect suspends until its flow completes, so sharing
        // the coroutine above would delay the capsule.
        viewModelScope.launch {
        getDailyCapsuleByTypeUseCase("STRESS")
            .collect{ capsule ->
                _uiState.update { it.copy(dailyCapsule = capsule) }
            }
        }
    }

    fun onAction(action: StressSummaryAction){
        when(action){
            is StressSummaryAction.ShowDialog -> {
                // Toggles the current flag, so an open dialog closes and a closed one opens.
                _uiState.update { it.copy(showDialog = it.showDialog.not()) }
            }

            is StressSummaryAction.MarkCapsuleAsSeen -> {
                // The steps run in order: the capsule is marked seen before either event is
                // logged, and the dialog closes only after all three calls return. If one of them
                // throws, the later steps are skipped.
                viewModelScope.launch {
                    markCapsuleAsSeenUseCase(action.capsuleId)
                    logGamificationEventUseCase(
                        GamificationEvent.StressEvent(GamificationAction.StressAction.ReadCapsule)
                    )

                    logGamificationEventUseCase(
                        GamificationEvent.CapsuleEvent(
                            GamificationAction.CapsuleAction.ReadCapsule("STRESS")
                        )
                    )
                    _uiState.update { it.copy(showDialog = false) }
                }
            }
        }
    }

}
