/*
 * Keeps the physical-activity trend screen's state in one StateFlow. On creation it loads the
 * stored duration goal, and after that each PhysicalActivityTrendAction passed to onAction changes
 * the state. A week change starts collecting the histories from the week's first millisecond to
 * its last, replacing any earlier collection, and regroups them by day on each emission. Setting a
 * goal saves it through the use case before the state shows it and hides the picker dialog.
 */
package com.evmedex.features.physicalactivity.presentation.trend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDurationGoalUseCase
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityHistoriesUseCase
import com.evmedex.features.physicalactivity.domain.usecases.SetPhysicalActivityDurationGoalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Weekly histories grouped by day (start-of-day millis) and the duration goal in minutes.
 */
@HiltViewModel
class PhysicalActivityTrendViewModel @Inject constructor(
    private val getPhysicalActivityHistoryUseCase: GetPhysicalActivityHistoriesUseCase,
    private val setPhysicalActivityDurationGoalUseCase: SetPhysicalActivityDurationGoalUseCase,
    private val getPhysicalActivityDurationGoalUseCase: GetPhysicalActivityDurationGoalUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(PhysicalActivityTrendState())
    val uiState: StateFlow<PhysicalActivityTrendState> = _uiState

    /**
     * Holds the running history collection so that a new week can cancel it; it is null until the
     * first OnWeekChange.
     */
    private var weekJob: Job? = null

    init {
        // The goal is read only once for each view model; after that, only OnSetGoalAction changes
        // it in the state.
        viewModelScope.launch {
            val goal = getPhysicalActivityDurationGoalUseCase()
            _uiState.update { it.copy(physicalActivityDurationGoal = goal) }
        }
    }

    fun onAction(action: PhysicalActivityTrendAction) {
        when (action) {
            is PhysicalActivityTrendAction.OnWeekChange -> handleWeekChange(action.startDate, action.endDate)

            // In this class the flag goes back to false only after a goal has been saved.
            PhysicalActivityTrendAction.ShowDurationPickerDialog -> {
                _uiState.update { it.copy(showDurationPickerDialog = true) }
            }

            is PhysicalActivityTrendAction.OnSetGoalAction -> {
                // The state changes only after the save returns, so if the use case throws, the
                // old goal stays and the dialog stays open.
                viewModelScope.launch {
                    setPhysicalActivityDurationGoalUseCase(action.duration)
                    _uiState.update {
                        it.copy(physicalActivityDurationGoal = action.duration, showDurationPickerDialog = false)
                    }
                }
            }
        }
    }

    /**
     * For a week whose end is Sunday at 00:00, endOfWeek is Monday at 00:00 minus 1 ms, which is
     * Sunday 23:59:59.999. The end Calendar is cloned first, so the caller's instance is not
     * moved.
     */
    private fun handleWeekChange(start: Calendar, end: Calendar) {
        // The end is the last day at midnight; the whole of that day is included.
        val endOfWeek = (end.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis - 1
        // Only the latest week is collected.
        weekJob?.cancel()
        weekJob = viewModelScope.launch {
            // Each emission replaces the whole day map. A day with no history has no key rather
            // than an empty list.
            getPhysicalActivityHistoryUseCase(start.timeInMillis, endOfWeek).collect { histories ->
                _uiState.update { state ->
                    state.copy(physicalActivities = histories.groupBy { startOfDay(it.date) })
                }
            }
        }
    }

    /**
     * Truncates to midnight in the device's default time zone. For example, an entry at 14:30 maps
     * to 00:00 of the same day, so all entries of one calendar day share a key.
     */
    private fun startOfDay(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
