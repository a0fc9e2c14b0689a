/*
 * Holds the nutrition screen's state in one state flow and changes it in response to screen
 * actions and data loaded through use cases. At start it loads the hydration goal, checks whether
 * today has a history with meal type NONE, and keeps collecting the daily capsule for the
 * "NUTRITION" type. Period changes fetch hydration or nutrition histories, and a date selection
 * narrows the nutrition histories to that day. The day's averaged score and message are derived
 * from them. Every write goes through updateState, so each change is an atomic copy of the whole
 * state.
 */
package com.evmedex.features.nutrision.presentation.main

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase
import com.evmedex.core.desingsystem.R
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.model.GamificationEvent
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.domain.usecase.CalculateHydrationScoreUseCase
import com.evmedex.features.nutrision.domain.usecase.GetHydrationGoalUseCase
import com.evmedex.features.nutrision.domain.usecase.GetPeriodicHydrationHistoriesUseCase
import com.evmedex.features.nutrision.domain.usecase.GetPeriodicNutritionHistoriesUseCase
import com.evmedex.features.nutrision.domain.usecase.GetTodayNutritionHistoryUseCase
import com.evmedex.features.nutrision.domain.usecase.SetHydrationGoalUseCase
import com.evmedex.features.nutrision.presentation.model.DayNutritionHistoryUIModel
import com.evmedex.features.nutrision.presentation.model.IngredientCategoryUIModel
import com.evmedex.features.nutrision.presentation.model.SelectedHydrationUIModel
import com.evmedex.mhf.utils.format
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NutritionMainViewModel @Inject constructor(
    private val getPeriodicHydrationHistoriesUseCase: GetPeriodicHydrationHistoriesUseCase,
    private val getPeriodicNutritionHistoriesUseCase: GetPeriodicNutritionHistoriesUseCase,
    private val getHydrationGoalUseCase: GetHydrationGoalUseCase,
    private val setUpHydrationGoalUseCase: SetHydrationGoalUseCase,
    private val calculateHydrationScoreUseCase: CalculateHydrationScoreUseCase,
    private val getTodayNutritionHistoryUseCase: GetTodayNutritionHistoryUseCase,
    private val getDailyCapsuleUseCase: GetDailyCapsuleByTypeUseCase,
    private val markCapsuleAsSeenUseCase: MarkCapsuleAsSeenUseCase,
    private val logGamificationEventUseCase: LogGamificationEventUseCase
) : ViewModel() {

    /**
     * Private mutable source of the state; the screen only sees the read-only view below, so every
     * change must go through updateState.
     */
    private val _uiState = MutableStateFlow(NutritionMainState())
    val uiState: StateFlow<NutritionMainState> = _uiState

    /**
     * Only the latest nutrition-history collection is kept so it can be cancelled when the period
     * changes.
     */
    private var nutritionHistoriesJob: Job? = null

    /**
     * The three loads run in separate coroutines, so they can finish in any order; each one writes
     * only its own fields.
     */
    init {
        initializeHydrationGoal()
        viewModelScope.launch {
            // Histories with meal type NONE are what set hasSnackToday; they are left out of the
            // per-day lists built by filterByDate.
            getTodayNutritionHistoryUseCase().let { histories ->
                updateState { currentState ->
                    currentState.copy(
                        hasSnackToday = histories.any { it.mealType == NutritionHistory.MealType.NONE }
                    )
                }
            }
        }
        viewModelScope.launch {
            // The capsule is collected as a flow rather than read once, so later emissions keep
            // replacing dailyCapsule for as long as the view model lives.
            getDailyCapsuleUseCase("NUTRITION").collect { capsule ->
                updateState { it.copy(dailyCapsule = capsule) }
            }
        }
    }

    fun onAction(action: NutritionMainAction) {
        when (action) {
            is NutritionMainAction.OnHydrationPeriodChange -> {
                handleHydrationPeriodChange(action.start, action.end)
            }

            is NutritionMainAction.OnHydrationGoalClick -> {
                showHydrationGoalDialog()
            }

            is NutritionMainAction.OnHydrationChange -> {
                handleHydrationChange(action.goal)
            }

            is NutritionMainAction.OnNutritionPeriodChange -> {
                handleNutritionPeriodChange(action.start, action.end)
            }

            is NutritionMainAction.OnDateSelected -> {
                handleDateSelected(action.date)
            }

            is NutritionMainAction.OnHydrationBarSelected -> {
                handleHydrationBarSelected(action.date, action.value)
            }

            is NutritionMainAction.ShowDayResultDialog -> {
                // With no date chosen yet, today is used, so the dialog always has a day's data
                // prepared before it is toggled.
                val selectedDate = _uiState.value.selectedDate ?: LocalDate.now()
                handleDateSelected(selectedDate)
                // The flag is flipped rather than set, so the same action both opens and closes
                // the dialog.
                updateState { it.copy(showDayResultDialog = !it.showDayResultDialog) }
            }

            is NutritionMainAction.ShowDialog -> {
                updateState { it.copy(showCapsule = action.show) }
            }

            // Navigation and edit actions are handled by the screen's root.
            is NutritionMainAction.Navigation, is NutritionMainAction.OnEditClick -> Unit

            is NutritionMainAction.MarkCapsuleAsSeen -> {
                // The steps run in order in one coroutine: mark the capsule seen, log the read
                // event, and only then hide the capsule.
                viewModelScope.launch {
                    markCapsuleAsSeenUseCase(action.capsuleId)
                    logGamificationEventUseCase(
                        GamificationEvent.CapsuleEvent(
                            action = GamificationAction.CapsuleAction.ReadCapsule(
                                "NUTRITION"
                            )
                        )
                    )
                    updateState { it.copy(showCapsule = false) }
                }
            }
        }
    }

    /**
     * Reads the stored goal once; until it arrives the state keeps its default goal.
     */
    private fun initializeHydrationGoal() {
        viewModelScope.launch {
            val goal = getHydrationGoalUseCase()
            updateState { it.copy(hydrationGoal = goal) }
        }
    }

    /**
     * Converts both calendars to epoch milliseconds and stores the histories from a single call;
     * this request keeps no job.
     */
    private fun handleHydrationPeriodChange(start: java.util.Calendar, end: java.util.Calendar) {
        viewModelScope.launch {
            val histories = getPeriodicHydrationHistoriesUseCase(
                start = start.timeInMillis,
                end = end.timeInMillis
            )
            updateState { it.copy(hydrationHistories = histories) }
        }
    }

    private fun handleNutritionPeriodChange(start: java.util.Calendar, end: java.util.Calendar) {
        // Cancelling the previous job stops the old range's flow from writing histories for a
        // period that is no longer shown.
        nutritionHistoriesJob?.cancel()
        nutritionHistoriesJob = viewModelScope.launch {
            // This flow keeps emitting. Each emission replaces the histories and refreshes the
            // selected day through updateNutritionHistories.
            getPeriodicNutritionHistoriesUseCase(
                startDate = start.timeInMillis,
                endDate = end.timeInMillis
            ).collect { nutritionHistories ->
                updateNutritionHistories(nutritionHistories)
            }
        }
    }

    @VisibleForTesting
    fun updateNutritionHistories(nutritionHistories: List<NutritionHistory>) {
        updateState { currentState ->
            currentState.copy(nutritionHistories = nutritionHistories)
                .also {
                    currentState.selectedDate?.let { date ->
                        updateSelectedDateData(date, nutritionHistories)
                    }
                }
        }
    }

    /**
     * Filters the stored histories to the given day, excluding meal type NONE. It then builds the
     * ingredient list, the averaged score and the message, and records the date as selected.
     */
    private fun handleDateSelected(date: LocalDate) {
        updateState { currentState ->
            val selectedDateHistories = filterByDate(currentState.nutritionHistories, date)
            // The scores are summed and then divided by the count once. For example, 70, 80 and
            // 90 give 240 / 3 = 80, which is "excellent". With no histories, the score is 0 and
            // no division happens.
            val dayScore = if (selectedDateHistories.isEmpty()) 0
            else selectedDateHistories.sumOf { it.score } / selectedDateHistories.size
            // Thresholds: 80 and above is excellent, 50 to 79 is good, and anything lower,
            // including the 0 of an empty day, asks to improve. For example, 65 gives good.
            val dayMessage = when {
                dayScore >= 80 -> R.string.nutrition_day_score_excellent
                dayScore in 50..79 -> R.string.nutrition_day_score_good
                else -> R.string.nutrition_day_score_improve
            }
            currentState.copy(
                dateIngredients = createGroupedIngredients(selectedDateHistories),
                dateNutritionHistories = selectedDateHistories,
                selectedDate = date,
                dayNutritionHistoryUIModel = DayNutritionHistoryUIModel(
                    score = dayScore,
                    message = dayMessage
                )
            )
        }
    }

    /**
     * The goal is saved first; the state shows the new goal and closes the picker only after the
     * save call returns.
     */
    private fun handleHydrationChange(goal: Int) {
        viewModelScope.launch {
            setUpHydrationGoalUseCase(goal)
            updateState {
                it.copy(
                    hydrationGoal = goal,
                    showHydrationGoalPickerDialog = false
                )
            }
        }
    }

    /**
     * Builds the details for a tapped hydration bar: its date, its total and its score against the
     * current goal.
     */
    private fun handleHydrationBarSelected(date: Long, value: Int) {
        _uiState.update { currentState ->
            val time = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(date),
                ZoneId.systemDefault()
            )
            // The epoch milliseconds are read in the device's time zone, so the day label follows
            // local time.
            val formattedDate = time.format("EEE dd")

            // The goal is read from the public state rather than from currentState, so it is the
            // value at the moment this lambda runs.
            val goalScore = uiState.value.hydrationGoal
            val score = calculateHydrationScoreUseCase(
                goal = goalScore,
                beverageQuantity = value
            )
            currentState.copy(
                selectedHydration = SelectedHydrationUIModel(
                    dateFormatted = formattedDate,
                    total = value,
                    score = score
                )
            )
        }
    }

    private fun showHydrationGoalDialog() {
        updateState { it.copy(showHydrationGoalPickerDialog = true) }
    }

    /**
     * Refreshes only the ingredient list and histories of the day; the score and message set by
     * handleDateSelected stay as they were.
     */
    private fun updateSelectedDateData(date: LocalDate, histories: List<NutritionHistory>) {
        val selectedDateHistories = filterByDate(histories, date)
        updateState { currentState ->
            currentState.copy(
                dateIngredients = createGroupedIngredients(selectedDateHistories),
                dateNutritionHistories = selectedDateHistories
            )
        }
    }

    /**
     * One item per history, not one per category. A missing meal type becomes NONE, and items are
     * ordered by the meal type's enum order. Because sortedBy is stable, items with the same meal
     * type keep the order they came in.
     */
    private fun createGroupedIngredients(histories: List<NutritionHistory>) =
        histories.map { history ->
            IngredientCategoryUIModel(
                id = history.id,
                mealType = history.mealType ?: NutritionHistory.MealType.NONE,
                score = history.score,
                ingredients = history.ingredients
            )
        }.sortedBy { it.mealType.ordinal }

    /**
     * Keeps a history only when its date equals the given day and its meal type is not NONE; a
     * null meal type passes this check.
     */
    private fun filterByDate(list: List<NutritionHistory>, date: LocalDate): List<NutritionHistory> {
        return list.filter { it.date.isEqual(date) && it.mealType != NutritionHistory.MealType.NONE }
    }

    @VisibleForTesting
    fun updateState(update: (NutritionMainState) -> NutritionMainState) {
        _uiState.update(update)
    }
}
