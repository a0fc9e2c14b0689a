/*
 * Runs a day-by-day nutrition questionnaire screen. Loaded days, stored answers and a selected
 * index are merged into one UI state, and user events either move that index or write answers
 * through use cases on the IO dispatcher. Answer writes never touch uiState directly; new values
 * appear only when the answers flow or days flow emits again. The popup flag is the one state
 * field set by events, and it is carried over each time the state is rebuilt.
 */
package com.evmedex.features.nutritionprofile.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.features.nutritionprofile.domain.models.DayComponent
import com.evmedex.features.nutritionprofile.domain.usecase.ComputeChoiceSelectionSetUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.GetNutritionProfileDaysUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.InterpretNutritionProfileDayUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.LoadNutritionProfileAnswersForInterpretEngineUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.ReplaceNutritionProfileChoiceAnswersUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.SaveNutritionProfileSliderUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.SubmitNutritionProfileDayUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.ValidateNutritionProfileDayHistoryUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update

/**
 * Holds the day index and the rebuilt state. The save, submit and validation use cases are only
 * called from onEvent.
 */
class NutritionProfileViewModel @Inject constructor(
    getDays: GetNutritionProfileDaysUseCase,
    loadAnswers: LoadNutritionProfileAnswersForInterpretEngineUseCase,
    private val saveAnswerSlider: SaveNutritionProfileSliderUseCase,
    private val submitDay: SubmitNutritionProfileDayUseCase,
    private val replaceChoiceAnswers: ReplaceNutritionProfileChoiceAnswersUseCase,
    private val interpretDay: InterpretNutritionProfileDayUseCase,
    private val validateNutritionProfileDayHistoryUseCase: ValidateNutritionProfileDayHistoryUseCase,
    private val computeChoiceSelectionSetUseCase: ComputeChoiceSelectionSetUseCase,
) : ViewModel() {

    /**
     * Starts on its first subscriber, the combine in init, and then runs for the life of
     * viewModelScope. Until the first load, days are interpreted against an empty map.
     */
    private val answersFlow = loadAnswers()
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyMap(),
        )

    /**
     * Repeated equal lists are dropped, so interpretDay is not rerun for an unchanged list unless
     * the index or answers change.
     */
    private val rawDaysFlow = getDays()
        .map { it.toList() }
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList(),
        )

    /**
     * May hold a value outside the days list, such as 0 while no days are loaded. The combine
     * below clamps it before use.
     */
    private val currentIndex = MutableStateFlow(0)

    /**
     * Written by the combine pipeline and by the popup events; uiState exposes it read-only.
     */
    private val _uiState = MutableStateFlow(NutritionProfileState())
    val uiState: StateFlow<NutritionProfileState> = _uiState

    init {
        // Each emission replaces the whole state but keeps a showPopUp set by an event. Only the
        // current day is run through interpretDay; the other days stay as loaded.
        combine(rawDaysFlow, currentIndex, answersFlow) { rawDays, index, answers ->
            if (rawDays.isEmpty()) return@combine NutritionProfileState()

            // Example: index 5 with 3 days becomes 2, and uiState reports the clamped value.
            val safeIndex = index.coerceIn(0, rawDays.lastIndex)
            val currentRawDay = rawDays[safeIndex]
            val assembledDay = interpretDay(currentRawDay, answers)
            // Works on a copy, so only the current slot is swapped and the list held by
            // rawDaysFlow is left as it is.
            val mutableDays = rawDays.toMutableList()
            mutableDays[safeIndex] = assembledDay

            NutritionProfileState(
                days = mutableDays,
                currentIndex = safeIndex,
            )
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = NutritionProfileState(),
            )
            .onEach { state ->
                _uiState.update { state.copy(showPopUp = it.showPopUp) }
            }
            .launchIn(viewModelScope)

        // On the first non-empty load, start at the last unlocked day.
        viewModelScope.launch {
            // take(1) means later reloads of the days never reset the user's position.
            rawDaysFlow
                .filter { it.isNotEmpty() }
                .take(1)
                .collect { days ->
                    val firstAvailableIndex = days.indexOfLast { it.isUnlocked }.takeIf { it >= 0 } ?: 0
                    // Example: unlocked flags [true, true, false] give index 1. With no unlocked
                    // day, indexOfLast returns -1, which falls back to 0.
                    currentIndex.value = firstAvailableIndex.coerceIn(0, days.lastIndex)
                }
        }
    }

    fun onEvent(event: NutritionProfileEvent) {
        when (event) {
            NutritionProfileEvent.DismissPopUp -> {
                _uiState.update { it.copy(showPopUp = false) }
            }

            NutritionProfileEvent.PreviousDay -> {
                // Only floors at 0 and does not check isUnlocked, unlike NextDay.
                currentIndex.update { (it - 1).coerceAtLeast(0) }
            }

            NutritionProfileEvent.NextDay -> {
                val state = _uiState.value
                // With no days, lastIndex is -1, so getOrNull returns null and the event is
                // ignored. On the last day the target equals the current index, so nothing
                // changes.
                val targetIndex = (state.currentIndex + 1).coerceAtMost(state.days.lastIndex)
                val targetDay = state.days.getOrNull(targetIndex) ?: return
                if (targetDay.isUnlocked) {
                    currentIndex.value = targetIndex
                }
            }

            is NutritionProfileEvent.SliderChanged -> {
                // Ignored when there is no current day, or when the id matches no component or a
                // component that is not a Slider.
                val currentDay = _uiState.value.currentDay ?: return
                val targetQuestion = currentDay.components
                    .firstOrNull { it.id == event.id }
                    .let { it as? DayComponent.Slider }
                    ?: return

                // Skips a write when the value equals the stored answerRange. When no answer is
                // stored, the comparison is made against null.
                if (targetQuestion.history?.answerRange == event.value) return

                // id is null when the slider has no stored history yet.
                viewModelScope.launch(Dispatchers.IO) {
                    saveAnswerSlider(
                        id = targetQuestion.history?.id,
                        dayId = currentDay.id,
                        questionType = "slider",
                        sliderId = targetQuestion.id,
                        sliderValue = event.value,
                    )
                }
            }

            is NutritionProfileEvent.ChoiceSelected -> {
                val currentDay = _uiState.value.currentDay ?: return
                val targetQuestion = currentDay.components
                    .firstOrNull { it.id == event.id }
                    .let { it as? DayComponent.Choice }
                    ?: return

                // The use case returns the full new selection plus a flag, so the stored set is
                // replaced as a whole rather than toggled by one id.
                val (replacement, shouldPersist) = computeChoiceSelectionSetUseCase(
                    question = targetQuestion,
                    toggledId = event.answer.id,
                )
                if (!shouldPersist) return

                viewModelScope.launch(Dispatchers.IO) {
                    replaceChoiceAnswers(
                        dayId = currentDay.id,
                        questionId = targetQuestion.id,
                        selectedIds = replacement,
                    )
                }
            }

            // Completed days are ignored. A failed validation raises the popup, which survives
            // state rebuilds because of the showPopUp copy in init.
            NutritionProfileEvent.Submit -> {
                val targetDay = _uiState.value.currentDay ?: return
                if (targetDay.isCompleted) return

                val canSubmit = validateNutritionProfileDayHistoryUseCase(targetDay)
                if (!canSubmit) {
                    _uiState.update { it.copy(showPopUp = true) }
                    return
                }

                // Gathers the stored answers: a slider adds zero or one entry, a choice adds its
                // whole list, and any other component adds none.
                val dayAnswers = targetDay.components.flatMap { component ->
                    when (component) {
                        is DayComponent.Slider -> component.history?.let { listOf(it) } ?: emptyList()
                        is DayComponent.Choice -> component.history ?: emptyList()
                        else -> emptyList()
                    }
                }

                // Submitted off the main thread. uiState is not changed here, so any update has to
                // come through the loaded flows.
                viewModelScope.launch(Dispatchers.IO) {
                    submitDay(
                        dayId = targetDay.id,
                        histories = dayAnswers,
                    )
                }
            }
        }
    }
}
