/*
 * Drives a form that records one physical-activity history entry. It loads the activity list once
 * when created, filters it by a search query, tracks which item is highlighted, and collects the
 * exercise, date, time, duration and weight. It then saves the entry and emits a one-off event.
 * The UI sends every input through onAction, which either updates the single uiState flow or
 * launches a coroutine in viewModelScope that does so. Date and time picks are merged in the
 * shared calendar, so the stored date always combines the latest of both.
 */
package com.evmedex.features.physicalactivity.presentation.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivity
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivitiesUseCase
import com.evmedex.features.physicalactivity.domain.usecases.SavePhysicalActivityHistoryUseCase
import com.evmedex.features.physicalactivity.domain.usecases.SearchPhysicalActivitiesUseCase
import com.evmedex.features.physicalactivity.presentation.model.PhysicalActivityUI
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddPhysicalActivityFormViewModel @Inject constructor(
    private val getPhysicalActivityUseCase: GetPhysicalActivitiesUseCase,
    private val searchPhysicalActivitiesUseCase: SearchPhysicalActivitiesUseCase,
    private val savePhysicalActivityHistoryUseCase: SavePhysicalActivityHistoryUseCase,
) : ViewModel() {
    /**
     * Keeps the running search collection so that a new query can cancel the previous one; it is
     * null until the first query arrives.
     */
    private var searchJob: Job? = null

    private val _uiState = MutableStateFlow(PhysicalActivityExerciseHistoryState())
    val uiState: StateFlow<PhysicalActivityExerciseHistoryState> = _uiState

    /**
     * A Channel built with no arguments is a rendezvous channel, so send suspends until a
     * collector takes the event, and receiveAsFlow hands each event to just one collector without
     * replaying it.
     */
    private val _events = Channel<PhysicalActivityExerciseHistoryEvent>()

    val events: Flow<PhysicalActivityExerciseHistoryEvent> = _events.receiveAsFlow()

    // Holds the date and time picked so far; both pickers write into it
    private val calendar = Calendar.getInstance()


    init {
        loadPhysicalActivities()
    }

    /**
     * Each loaded activity starts unselected, and the full and filtered lists are set to the same
     * list so the dialog shows everything before any search.
     */
    private fun loadPhysicalActivities() = viewModelScope.launch {
        val list = getPhysicalActivityUseCase().map { PhysicalActivityUI(it, false) }
        _uiState.update { state ->
            state.copy(
                physicalActivities = list,
                filteredActivities = list,
            )
        }
    }

    /**
     * Form values arrive untyped and are cast per field, so a value of the wrong type for its
     * field throws ClassCastException here.
     */
    fun onAction(action: PhysicalActivityHistoryAction) {
        when (action) {
            is PhysicalActivityHistoryAction.UpdateSearchQuery ->
                updateSearchQuery(action.query)

            is PhysicalActivityHistoryAction.OnFormChange -> {
                when (action.field) {
                    PhysicalActivityHistoryField.Exercise -> {

                        _uiState.update {
                            it.copy(
                            showExercisesDialog = false,
                            physicalActivityHistory = it.physicalActivityHistory.copy(
                                physicalActivity = action.value as PhysicalActivity
                            ),
                        )

                        }
                    }

                    // Only year, month and day are copied from the picked millis, so an hour and
                    // minute picked earlier are kept. For example, picking 14:30 and then March 5
                    // stores March 5 at 14:30. Seconds and milliseconds stay as they were when the
                    // calendar was created.
                    PhysicalActivityHistoryField.Date -> {
                        val newDateCalendar = Calendar.getInstance().apply {
                            timeInMillis = action.value as Long
                        }
                        calendar.apply {
                            set(Calendar.YEAR, newDateCalendar.get(Calendar.YEAR))
                            set(Calendar.MONTH, newDateCalendar.get(Calendar.MONTH))
                            set(Calendar.DAY_OF_MONTH, newDateCalendar.get(Calendar.DAY_OF_MONTH))
                        }

                        _uiState.update {
                            it.copy(
                                showDateDialog = false,
                                physicalActivityHistory = it.physicalActivityHistory.copy(
                                    date = calendar.timeInMillis
                                ),
                            )
                        }
                    }

                    // Only hour and minute are copied, so a day picked earlier is kept. Picking a
                    // time does not reset the date to today.
                    PhysicalActivityHistoryField.Time -> {
                        val newTimeCalendar = Calendar.getInstance().apply {
                            timeInMillis = action.value as Long
                        }
                        calendar.apply {
                            set(Calendar.HOUR_OF_DAY, newTimeCalendar.get(Calendar.HOUR_OF_DAY))
                            set(Calendar.MINUTE, newTimeCalendar.get(Calendar.MINUTE))
                        }

                        _uiState.update {
                            it.copy(
                                showTimeDialog = false,
                                physicalActivityHistory = it.physicalActivityHistory.copy(
                                    date = calendar.timeInMillis
                                ),
                            )
                        }
                    }

                    PhysicalActivityHistoryField.Duration -> {
                        _uiState.update {
                            // isSubmitEnabled stays true from then on; nothing here sets it
                            // back.
                            it.copy(
                                showDurationDialog = false,
                                physicalActivityHistory = it.physicalActivityHistory.copy(
                                    duration = action.value as Int
                                ),
                                isSubmitEnabled = true,
                            )
                        }
                    }

                    // The weight is stored without changing isSubmitEnabled, so only the duration
                    // pick enables submission.
                    PhysicalActivityHistoryField.Weight -> {
                        _uiState.update {
                            it.copy(
                                showWeightDialog = false,
                                physicalActivityHistory = it.physicalActivityHistory.copy(
                                    weight = action.value as Int
                                ),
                            )
                        }
                    }

                }
            }

            is PhysicalActivityHistoryAction.ShowExercisesDialog ->
                showDialog(action.isShown)

            // No check on isSubmitEnabled is made here; saving goes ahead whatever the form holds.
            PhysicalActivityHistoryAction.AddExercise -> addExercise()

            is PhysicalActivityHistoryAction.ShowDatePickerDialog -> {
                showDatePickerDialog(action.isShown)
            }

            PhysicalActivityHistoryAction.ShowDurationPickerDialog -> {
               showDurationDialog()
            }

            PhysicalActivityHistoryAction.ShowTimePickerDialog -> {
                showTimeDialog()
            }

            is PhysicalActivityHistoryAction.OnActivitySelected -> selectActivity(action.physicalActivityUI)

            // This has the same effect as the other show helpers, but it is written inline; the
            // dialog closes again when a weight value arrives.
            PhysicalActivityHistoryAction.ShowWeightPickerDialog -> {
                viewModelScope.launch {
                    _uiState.update {
                        it.copy(showWeightDialog = true)
                    }
                }
            }
        }
    }

    /**
     * This can both open and close the date dialog. The time and duration helpers below only open
     * theirs, which close when their value arrives through OnFormChange.
     */
    private fun showDatePickerDialog(
        isShown: Boolean
    ) = viewModelScope.launch {
        _uiState.update {
            it.copy(showDateDialog = isShown)
        }
    }

    private fun showTimeDialog() = viewModelScope.launch {
        _uiState.update {
            it.copy(showTimeDialog = true)
        }
    }

    private fun showDurationDialog() = viewModelScope.launch {
        _uiState.update {
            it.copy(showDurationDialog = true)
        }
    }


    /**
     * The query is stored before any results come back. The collection then runs until the next
     * query or onCleared cancels it, so only the latest query's results keep updating the list.
     */
    private fun updateSearchQuery(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _uiState.update { it.copy(searchQuery = query) }

            searchPhysicalActivitiesUseCase(query).collect { filteredActivities ->
                val selectedActivity = _uiState.value.physicalActivityHistory.physicalActivity
                val filteredActivitiesUI = filteredActivities.map {
                    PhysicalActivityUI(
                        physicalActivity = it,
                        isSelected = selectedActivity?.id == it.id
                    )
                }

                _uiState.update {
                    it.copy(filteredActivities = filteredActivitiesUI)
                }
            }
        }
    }

     /**
      * This only moves the highlight in both lists, matched by id. The form's exercise changes
      * only when an OnFormChange action arrives with the Exercise field.
      */
     private fun selectActivity(activity: PhysicalActivityUI) = viewModelScope.launch {
        val updatedActivities = _uiState.value.filteredActivities.map {
            it.copy(isSelected = it.physicalActivity.id == activity.physicalActivity.id)
        }

        val updatedPhysicalActivities = _uiState.value.physicalActivities.map {
            it.copy(isSelected = it.physicalActivity.id == activity.physicalActivity.id)
        }

        _uiState.update {
            it.copy(
                physicalActivities = updatedPhysicalActivities,
                filteredActivities = updatedActivities,
            )
        }
    }

    /**
     * Whether opening or closing, this resets the highlight to the form's current exercise. It
     * also clears the query and shows the full list again, so a half-finished search is dropped.
     */
    private fun showDialog(isShown: Boolean) = viewModelScope.launch {
        val selectedActivity = _uiState.value.physicalActivityHistory.physicalActivity
        val updatedActivities = _uiState.value.physicalActivities.map {
            it.copy(isSelected = selectedActivity?.id == it.physicalActivity.id)
        }

        _uiState.update {
            it.copy(
                physicalActivities = updatedActivities,
                filteredActivities = updatedActivities,
                searchQuery = "",
                showExercisesDialog = isShown
            )
        }
    }


    /**
     * The event is sent only after the save call returns; if the save throws, no event is sent.
     * Because the channel is a rendezvous channel, this coroutine waits until the UI collects
     * ExerciseAdded.
     */
    private fun addExercise() = viewModelScope.launch {
        savePhysicalActivityHistoryUseCase(_uiState.value.physicalActivityHistory)
        _events.send(PhysicalActivityExerciseHistoryEvent.ExerciseAdded)
    }

    /**
     * viewModelScope is cancelled when the ViewModel is cleared as well; this line cancels the
     * search job directly.
     */
    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
    }
}
