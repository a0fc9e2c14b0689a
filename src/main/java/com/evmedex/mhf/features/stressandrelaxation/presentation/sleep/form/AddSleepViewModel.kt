/*
 * Backs a form for adding or editing one sleep record: it holds the form in a StateFlow and sends
 * one-shot events to the screen through a channel. At start it collects the sleep activity
 * catalogue and the list of all sleep histories. Each time the catalogue arrives, and whenever the
 * date changes, getHistoryByDate loads that date's record into the form. It switches to edit mode
 * if a record is found and fills defaults if not. onAction applies the screen's edits to the state
 * and starts the save or add calls on viewModelScope.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepActivity
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepHistory
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.AddUserSleepActivityUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.AddUserSleepHistoryUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepActivityUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepHistoriesUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepHistoryByDateUseCase
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.UISleepActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime

@HiltViewModel
class AddSleepViewModel @Inject constructor(
    getSleepActivityUseCase: GetSleepActivityUseCase,
    getSleepHistoriesUseCase: GetSleepHistoriesUseCase,
    val addSleepActivityUseCase: AddUserSleepActivityUseCase,
    val addUserSleepHistoryUseCase: AddUserSleepHistoryUseCase,
    val getSleepHistoryByDateUseCase: GetSleepHistoryByDateUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AddSleepState())
    /**
     * Read-only view of the form state; only this class writes to _uiState.
     */
    val uiState: StateFlow<AddSleepState> = _uiState

    /**
     * A Channel() with no capacity argument is a rendezvous channel, so each event waits until the
     * screen receives it, and each event reaches a single collector.
     */
    private val eventChannel = Channel<AddSleepEvent>()
    val events: Flow<AddSleepEvent> = eventChannel.receiveAsFlow()

    init {
        // Gives the form an empty SleepHistory at once, so field edits made through
        // sleepHistory?.copy have a record to change before any date lookup returns.
        _uiState.update {
            it.copy(
                sleepHistory = SleepHistory()
            )
        }
        viewModelScope.launch {
            // Each catalogue emission rebuilds every activity as unselected, so the date's history
            // is reloaded afterwards to mark the chips stored in that record.
            getSleepActivityUseCase.invoke().collect { activities ->
                _uiState.update {
                    it.copy(sleepActivities = activities.map {
                        UISleepActivity(it, false)
                    })
                }
                getHistoryByDate(_uiState.value.selectedDate)
            }
        }
        // Kept separate from the form record: it replaces sleepsHistory with each list the use
        // case emits.
        getSleepHistoriesUseCase.invoke().onEach {
            _uiState.update { state ->
                state.copy(
                    sleepsHistory = it
                )
            }
        }.launchIn(scope = viewModelScope)
    }

    private fun getHistoryByDate(date: LocalDate) {
        viewModelScope.launch {
            // The date is looked up by the epoch millis of its midnight in the device time zone.
            val item = getSleepHistoryByDateUseCase.invoke(
                date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            )
            // Drops a stale result when the selected date changed while this lookup was suspended,
            // so an older request cannot overwrite the newer date's form.
            if (date != _uiState.value.selectedDate) return@launch
            if (item != null) {
                val sleepStart =
                    LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(item.bedTime),
                        org.threeten.bp.ZoneId.systemDefault()
                    )
                val sleepEnd =
                    LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(item.wakeTime),
                        org.threeten.bp.ZoneId.systemDefault()
                    )
                // Stored times are moved onto today's date, whatever date was selected, keeping
                // only hour and minute; seconds and nanoseconds come from now(). A wake time at or
                // before the bed time goes to the next day, as when saved: a 23:30 bedtime and a
                // 06:45 wake time give today 23:30 to tomorrow 06:45.
                val startTime =
                    LocalDateTime.now().withHour(sleepStart.hour).withMinute(sleepStart.minute)
                val endTime = startTime.withHour(sleepEnd.hour).withMinute(sleepEnd.minute)
                    .let { if (it.isAfter(startTime)) it else it.plusDays(1) }
                val newRange = SleepRange(
                    bedTime = startTime,
                    wakeTime = endTime
                )
                // The first update switches to edit mode. The second update applies the stored
                // activity selection to whatever activity list the state holds at that moment.
                _uiState.update {
                    it.copy(
                        sleepHistory = item,
                        sleepRange = newRange,
                        isEditMode = true
                    )
                }
                // The stored activity string is split on ", ", so "Reading, Yoga" gives [Reading,
                // Yoga]. A blank string gives an empty list, which leaves every chip unselected.
                val options = item.activity.takeIf { it.isNotBlank() }?.split(", ")?.filter {
                    it.isNotEmpty()
                } ?: emptyList()
                _uiState.update {
                    it.copy(
                        sleepHistory = item,
                        sleepRange = newRange,
                        sleepActivities = it.sleepActivities.map { fi ->
                            fi.copy(isSelected = options.contains(fi.sleepActivity.name))
                        }
                    )
                }
            } else {
                // No history for this date: default to a 00:00 - 07:00 range
                val startTime = LocalDateTime.now().withHour(0).withMinute(0)
                // Same date as startTime, so the default range runs 00:00 to 07:00 on today's
                // date, with seconds taken from now().
                val endTime = LocalDateTime.now().withHour(7).withMinute(0)
                val range = SleepRange(
                    bedTime = startTime,
                    wakeTime = endTime
                )
                // Edit mode is off here, and the form starts from a fresh empty record.
                val newSleepHistory = SleepHistory()
                _uiState.update {
                    it.copy(
                        sleepHistory = newSleepHistory,
                        sleepRange = range,
                        isEditMode = false
                    )
                }
            }
        }
    }

    /**
     * Single entry point for screen input. Each OnFormChange casts its value to the type its field
     * expects, so a value of another type throws ClassCastException.
     */
    fun onAction(action: AddSleepAction) {
        when (action) {
            is AddSleepAction.OnFormChange -> {
                when (action.addSleepField) {
                    AddSleepField.MOOD -> _uiState.update {
                        // If sleepHistory were null, ?.copy would leave it null and the mood would
                        // be dropped.
                        it.copy(sleepHistory = it.sleepHistory?.copy(mood = action.value as Int))
                    }

                    AddSleepField.RANGE -> _uiState.update {
                        it.copy(sleepRange = action.value as SleepRange)
                    }

                    // The date is stored before reloading, so the check in getHistoryByDate
                    // compares against this new date.
                    AddSleepField.DATE -> {
                        _uiState.update {
                            it.copy(selectedDate = action.value as LocalDate)
                        }
                        getHistoryByDate(_uiState.value.selectedDate)
                    }

                    AddSleepField.RATE -> _uiState.update {
                        it.copy(sleepHistory = it.sleepHistory?.copy(rating = action.value as Int))
                    }

                    // Toggles the chosen activity in the comma-separated activity list
                    AddSleepField.ACTIVITY -> _uiState.update {
                        val options = it.sleepHistory?.activity ?: ""
                        // Splitting an empty string gives [""], which the filter removes. Toggling
                        // Yoga in "Reading, Yoga" leaves "Reading", while toggling Sleep there
                        // gives "Reading, Yoga, Sleep".
                        val opt = options.split(", ").filter { s -> s.isNotEmpty() }
                        val newList = opt.toMutableList()
                        if (newList.contains((action.value as SleepActivity).name)) {
                            // The cast on the line above smart-casts action.value to
                            // SleepActivity, so .name is reached here without another cast.
                            newList.remove(action.value.name)
                        } else {
                            newList.add(action.value.name)
                        }
                        val newListWithString = newList.joinToString(", ")
                        it.copy(
                            sleepHistory = it.sleepHistory?.copy(
                                activity = newListWithString
                            ),
                            sleepActivities = it.sleepActivities.map { fi ->
                                fi.copy(isSelected = newList.contains(fi.sleepActivity.name))
                            }
                        )
                    }

                    // Tracks the name typed for a new activity; the add button is enabled only
                    // while that name is not blank.
                    AddSleepField.NEW_ACTIVITY -> _uiState.update {
                        it.copy(
                            sleepActivity = it.sleepActivity.copy(name = action.value as String),
                            canAddSleep = action.value.isNotBlank()
                        )
                    }
                }
            }

            // Back is not handled here and leaves the state unchanged.
            AddSleepAction.OnBackClicked -> Unit

            is AddSleepAction.OnShowCalendarClicked -> {
                sendEvent(AddSleepEvent.ShowBottomSheet)
            }

            is AddSleepAction.OnAddUpdateClicked -> {
                viewModelScope.launch {
                    // init sets a non-null record and every later write keeps it non-null, so the
                    // !! relies on that. The date and range are read when the coroutine runs.
                    addUserSleepHistoryUseCase.invoke(
                        _uiState.value.sleepHistory!!,
                        _uiState.value.selectedDate,
                        _uiState.value.sleepRange
                    )
                    // Sent only after the save call returns. If it throws, the coroutine ends and
                    // no success event is sent.
                    sendEvent(AddSleepEvent.AddSleepHistorySuccess)
                }
            }

            is AddSleepAction.OnAddSleepActivityClicked -> {
                // Rejects a name that exactly matches an existing activity (case-sensitive) and
                // sends an error event instead of calling the use case.
                if (_uiState.value.sleepActivities.any { it.sleepActivity.name == _uiState.value.sleepActivity.name }) {
                    sendEvent(AddSleepEvent.AddSleepActivityError)
                } else {
                    viewModelScope.launch {
                        addSleepActivityUseCase.invoke(_uiState.value.sleepActivity)
                        // Clears the typed name and disables adding again. If the catalogue flow
                        // then emits, the collector in init rebuilds the chips and reapplies the
                        // date's selection.
                        _uiState.update {
                            it.copy(
                                sleepActivity = SleepActivity(),
                                canAddSleep = false
                            )
                        }
                    }
                }
            }
        }
    }

    private fun sendEvent(event: AddSleepEvent) {
        // Sending is launched so callers never suspend while the rendezvous channel waits for the
        // screen to collect.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }
}
