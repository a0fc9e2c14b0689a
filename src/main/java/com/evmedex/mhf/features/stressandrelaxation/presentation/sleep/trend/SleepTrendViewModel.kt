/*
 * Holds the sleep trend screen state in a StateFlow. For the life of the view model it collects
 * sleep histories, and it reads the stored sleep range again with each emission. Actions either
 * toggle the goal sheet or save a new range and then close the sheet. Every change goes through
 * update with copy, so the untouched fields are kept.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepHistoriesUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepRangeUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.SetSleepRangeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.threeten.bp.LocalDateTime

@HiltViewModel
class SleepTrendViewModel @Inject constructor(
    getSleepHistoriesUseCase: GetSleepHistoriesUseCase,
    private val setSleepRangeUseCase: SetSleepRangeUseCase,
    private val getSleepRangeUseCase: GetSleepRangeUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SleepTrendState())
    /**
     * Callers get only the StateFlow type, so they see the state without being handed a way to set
     * it.
     */
    val uiState: StateFlow<SleepTrendState> = _uiState

    init {
        viewModelScope.launch {
            // Each history emission replaces the list and reloads the range, so a range stored
            // elsewhere shows up with the next emission. Update may rerun its lambda on
            // contention, which would call getSleepRangeUseCase again.
            getSleepHistoriesUseCase().collect { response ->
                _uiState.update {
                    it.copy(
                        sleepsHistory = response,
                        // Falls back to a default 00:00-07:00 range when none is stored
                        sleepRange = getSleepRangeUseCase()
                            ?: SleepRange(
                                bedTime = LocalDateTime.now().withHour(0).withMinute(0),
                                wakeTime = LocalDateTime.now().withHour(7).withMinute(0),
                            ),
                    )
                }
            }
        }
    }

    fun onAction(action: QuickSleepTrackerAction) {
        when (action) {
            is QuickSleepTrackerAction.OnSelectGoalClick -> {
                // This flips the current flag, so the first click opens the sheet and a second
                // click closes it.
                _uiState.update {
                    it.copy(
                        showSheet = !it.showSheet
                    )
                }
            }

            is QuickSleepTrackerAction.OnSetGoal -> {
                viewModelScope.launch {
                    // The range is stored before the state changes, so the sheet stays open until
                    // this call returns; if the call throws, the update below is skipped.
                    setSleepRangeUseCase(action.sleepRange)
                    _uiState.update {
                        it.copy(
                            showSheet = false,
                            sleepRange = action.sleepRange
                        )
                    }
                }
            }
        }
    }
}
