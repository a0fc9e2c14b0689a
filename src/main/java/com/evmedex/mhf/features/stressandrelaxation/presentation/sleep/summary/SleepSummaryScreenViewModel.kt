/*
 * Builds and holds the sleep summary screen's state as one StateFlow that the screen observes, and
 * handles the screen's actions through onAction. At creation, two coroutines in viewModelScope
 * start collecting: one pairs the relaxation exercises fetched with the "SLEEP" key with the sleep
 * indication, and the other follows the daily capsule fetched with the "SOMMEIL" key. Each
 * collector writes only its own fields into the shared state. Actions either flip the dialog flag
 * or mark a capsule as seen, log a read event and then close the dialog.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.model.GamificationEvent
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExercisesUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepIndicationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SleepSummaryScreenViewModel @Inject constructor(
    getQuickRelaxationExercisesUseCase: GetQuickRelaxationExercisesUseCase,
    getSleepIndicationUseCase: GetSleepIndicationUseCase,
    private val getDailyCapsuleUseCase: GetDailyCapsuleByTypeUseCase,
    private val markCapsuleAsSeenUseCase: MarkCapsuleAsSeenUseCase,
    private val logGamificationEventUseCase: LogGamificationEventUseCase
) : ViewModel() {

    /**
     * Every write goes through update, so the collectors and action handlers can each change their
     * own fields without overwriting each other's.
     */
    private val _uiState = MutableStateFlow(SleepSummaryScreenState())
    val uiState: StateFlow<SleepSummaryScreenState> = _uiState

    init {
        viewModelScope.launch {
            // combine waits until both flows have emitted once, then emits the latest pair
            // whenever either flow emits again.
            combine(
                getQuickRelaxationExercisesUseCase("SLEEP"),
                getSleepIndicationUseCase(),
            ) { exercises, indication ->
                exercises to indication
            }.collect { (exercises, indication) ->
                _uiState.update {
                    // copy keeps dailyCapsule and showDialog as they are.
                    it.copy(
                        exercises = exercises,
                        sleepIndication = indication,
                    )
                }
            }
        }

        // This is a separate coroutine, so capsule emissions do not wait for the combined flow,
        // and the reverse.
        viewModelScope.launch {
            getDailyCapsuleUseCase("SOMMEIL").collect { capsule ->
                _uiState.update { it.copy(dailyCapsule = capsule) }
            }
        }
    }

    fun onAction(action: SleepSummaryAction) {
        when (action) {
            is SleepSummaryAction.ShowDialog -> {
                // This toggles the flag rather than setting it, so sending ShowDialog twice closes
                // the dialog again.
                _uiState.update {
                    it.copy(
                        showDialog = !it.showDialog,
                    )
                }
            }

            is SleepSummaryAction.MarkCapsuleAsSeen -> {
                viewModelScope.launch {
                    markCapsuleAsSeenUseCase(action.capsuleId)
                    logGamificationEventUseCase(
                        GamificationEvent.CapsuleEvent(GamificationAction.CapsuleAction.ReadCapsule("SOMMEIL"))
                    )
                    // Runs only after both calls above return, and clears showDialog. If either
                    // call throws, the dialog state stays as it was.
                    _uiState.update { it.copy(showDialog = false) }
                }
            }
        }
    }
}
