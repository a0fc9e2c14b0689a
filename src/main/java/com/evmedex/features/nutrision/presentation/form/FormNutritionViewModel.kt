/*
 * Drives a paged form for logging a meal and keeps the whole screen in one FormNutritionState
 * exposed as a StateFlow. Setup loads the ingredient catalog, today's histories, portions and
 * categories. When a history id arrives through saved state, it pre-fills the form from that
 * entry. Every user input goes through onAction, which changes state only through updateUiState.
 * One-shot signals such as navigation and save completion go out through a channel. Continue runs
 * the step for the current page before moving on, and page 3 scores and saves the entry.
 */
package com.evmedex.features.nutrision.presentation.form

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evmedex.features.nutrision.domain.models.Ingredient
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.domain.usecase.CalculateNutritionHistoryScoreUseCase
import com.evmedex.features.nutrision.domain.usecase.GetIngredientCategoryUseCase
import com.evmedex.features.nutrision.domain.usecase.GetIngredientsUseCase
import com.evmedex.features.nutrision.domain.usecase.GetPortionsUseCase
import com.evmedex.features.nutrision.domain.usecase.GetTodayNutritionHistoryUseCase
import com.evmedex.features.nutrision.domain.usecase.SaveNutritionHistoryUseCase

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FormNutritionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getIngredientCategoryUseCase: GetIngredientCategoryUseCase,
    private val getIngredientsUseCase: GetIngredientsUseCase,
    private val getPortionsUseCase: GetPortionsUseCase,
    private val calculateNutritionHistoryScoreUseCase: CalculateNutritionHistoryScoreUseCase,
    private val saveNutritionHistoryUseCase: SaveNutritionHistoryUseCase,
    private val getTodayNutritionHistoryUseCase: GetTodayNutritionHistoryUseCase
) : ViewModel() {
    /**
     * An empty default means a new entry, and a non-empty id switches setup into editing that
     * history.
     */
    val historyId = savedStateHandle.getStateFlow("ARG_NUTRITION_HISTORY_ID", "")
    private val _uiState = MutableStateFlow(FormNutritionState())
    val uiState: StateFlow<FormNutritionState> = _uiState

    /**
     * A Channel built with no capacity is a rendezvous channel, so each send suspends until the
     * screen collects it, and receiveAsFlow hands each event to a single collector.
     */
    private val eventChannel = Channel<FormNutritionEvent>()
    val events: Flow<FormNutritionEvent> = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {

            // Ingredients and today's histories are fetched once, before categories are collected,
            // so later category emissions reuse these same lists.
            val ingredients = getIngredientsUseCase()
            val nutritionHistories = getTodayNutritionHistoryUseCase()
            // The welcome page is requested only when nothing has been logged today.
            if (nutritionHistories.isEmpty()) {
                eventChannel.send(FormNutritionEvent.ShowWelcomePage)
            }
            // Each category emission rebuilds the loaded fields and resets portions from
            // getPortionsUseCase, so the edit pre-fill below runs again after every emission and
            // reapplies its stored values.
            getIngredientCategoryUseCase().collect { ingredientCategories ->
                updateUiState {
                    it.copy(
                        nutritionHistories = nutritionHistories,
                        previousMealTypes = nutritionHistories.mapNotNull { it.mealType },
                        portions = getPortionsUseCase(),
                        ingredientCategories = ingredientCategories,
                        ingredients = ingredients,
                        filteredIngredients = ingredients
                    )
                }
                // first throws NoSuchElementException when none of today's histories has this id,
                // and mealType!! throws when the matching entry has no meal type.
                if (!historyId.value.isEmpty() && _uiState.value.nutritionHistories.isNotEmpty()) {
                    val nutritionHistory = _uiState.value.nutritionHistories.first { it.id == historyId.value }
                    updateUiState {
                        // Stored values are fractions scaled to percents by index, so 0.25 becomes
                        // 25f; a portion with no stored value keeps its default.
                        it.copy(
                            currentPage = 1,
                            nutritionHistory = nutritionHistory,
                            selectedMealType = nutritionHistory.mealType!!,
                            portions = it.portions.mapIndexed { index, portion ->
                                portion.copy(
                                    value = nutritionHistory.values.getOrNull(index)?.let { it * 100f } ?: portion.value
                                )
                            },
                            canContinue = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Read fresh from state on each access, so a check after setCurrentPage sees the new page.
     */
    private val currentPage: Int
        get() = _uiState.value.currentPage

    private fun setCurrentPage(value: Int) {
        _uiState.update { it.copy(currentPage = value) }
    }


    fun onAction(action: FormNutritionAction) {
        when (action) {
            is FormNutritionAction.OnMealSelected -> updateUiState {
                // Picking a meal reuses today's history for that meal if one exists, otherwise a
                // blank NutritionHistory, and copies its saved values into portions the same way
                // as the edit pre-fill.
                val nutritionHistory = it.nutritionHistories.firstOrNull { nutrition ->
                    nutrition.mealType == action.meal
                } ?: NutritionHistory()
                it.copy(
                    selectedMealType = action.meal,
                    nutritionHistory = nutritionHistory,
                    portions = it.portions.mapIndexed { index, portion ->
                        portion.copy(value = nutritionHistory.values.getOrNull(index)?.let { it * 100f } ?: portion.value)
                    },
                    canContinue = true
                )
            }

            is FormNutritionAction.OnPlatSizeSelected -> updateUiState {
                // Continue stays blocked while the plate size is NONE.
                it.copy(
                    nutritionHistory = it.nutritionHistory.copy(plateSize = action.plateSize),
                    canContinue = action.plateSize != NutritionHistory.PlateSize.NONE
                )
            }

            is FormNutritionAction.OnAddIngredientClick -> {
                // The mode is flipped first so updateSearchQuery filters the list for the new
                // mode: the full catalog or the chosen ingredients.
                toggleIngredientSelectionMode()
                updateSearchQuery("")
            }

            is FormNutritionAction.OnContinueClick -> {
                // Each branch acts on the page being left, before the increment at the end; a page
                // with no branch, such as 2, only advances.
                when (currentPage) {
                    0 -> {
                        if (_uiState.value.selectedMealType == NutritionHistory.MealType.NONE) {
                            viewModelScope.launch {
                                eventChannel.send(FormNutritionEvent.NavigateToSurvey)
                            }
                        } else {
                            // Commits the selected meal type to the history. Continue is allowed
                            // at once if a plate size is already set, for example when editing.
                            updateUiState {
                                it.copy(
                                    nutritionHistory = it.nutritionHistory.copy(mealType = it.selectedMealType),
                                    canContinue = it.nutritionHistory.plateSize != NutritionHistory.PlateSize.NONE
                                )
                            }
                        }
                    }

                    1 -> {
                        // Clearing the query rebuilds filteredIngredients, which lists only the
                        // chosen ingredients unless selection mode is on.
                        updateSearchQuery("")
                        updateUiState { it.copy(canContinue = it.nutritionHistory.ingredients.isNotEmpty()) }
                    }

                    3 -> run {
                        // The score comes from the plate size and the current portions, and
                        // isLoading is raised before the save starts.
                        val score = calculateNutritionHistoryScoreUseCase(_uiState.value.nutritionHistory.plateSize, _uiState.value.portions)
                        updateUiState {
                            it.copy(
                                nutritionHistory = it.nutritionHistory.copy(score = score),
                                isLoading = true
                            )
                        }
                        // isLoading is already set; NutritionHistoryAdded is sent only after the
                        // save returns.
                        viewModelScope.launch {
                            // The save reads _uiState.value inside the coroutine, after the update
                            // above, so the saved history carries the new score.
                            saveNutritionHistoryUseCase(_uiState.value.nutritionHistory)
                            eventChannel.send(FormNutritionEvent.NutritionHistoryAdded)
                        }
                    }
                }
                // The page stops at 3: from 2 it moves to 3, and from 3 it stays at 3.
                if (currentPage < 3) setCurrentPage(currentPage + 1)
            }

            is FormNutritionAction.OnBackClick -> {
                setCurrentPage(currentPage - 1)
                // The earlier page was already completed to move past it.
                updateUiState { it.copy(canContinue = true) }
            }

            // Leaving the form is handled by the screen's root.
            is FormNutritionAction.OnNavigationBackClick -> Unit

            is FormNutritionAction.OnIngredientToggle -> toggleIngredient(action.ingredient)

            is FormNutritionAction.OnSearchQueryChange -> updateSearchQuery(action.query, _uiState.value.selectedIngredientCategory)

            is FormNutritionAction.OnCategoryToggle -> toggleCategory(action.category)

            is FormNutritionAction.OnPercentChange -> updateUiState {
                // pourcent is matched to portions by index and must have at least as many entries;
                // 0.4 becomes 40f in portions, while the raw fractions are stored in the history's
                // values.
                val list = it.portions.toMutableStateList().mapIndexed { i, portion ->
                    portion.copy(value = action.pourcent[i].toFloat() * 100F)
                }
                it.copy(
                    portions = list,
                    nutritionHistory = it.nutritionHistory.copy(
                        values = action.pourcent
                    )
                )
            }
        }
    }

    /**
     * A null category means no category filter, and the query is saved to state before the list is
     * filtered.
     */
    private fun updateSearchQuery(query: String, category: String? = null) {
        updateUiState { it.copy(query = query) }
        val filter = { it: Ingredient ->
            when {
                category.isNullOrBlank() && query.isEmpty() -> true // Aucun filtre
                category.isNullOrBlank() -> it.name.contains(query, ignoreCase = true) // Filtre par nom
                query.isEmpty() -> it.category == category // Filtre par catÃ©gorie
                else -> it.name.contains(query, ignoreCase = true) && it.category == category // Filtre par nom et catÃ©gorie
            }
        }
        // Selection mode filters the whole catalog; otherwise only the ingredients already in the
        // history are filtered.
        val filteredIngredients = if (_uiState.value.isSelectIngredientMode) {
            _uiState.value.ingredients.filter(filter)
        } else _uiState.value.nutritionHistory.ingredients.filter(filter)

        updateUiState { it.copy(filteredIngredients = filteredIngredients) }
    }

    /**
     * Membership is decided by equality, so toggling an ingredient that is already present removes
     * it and the list never holds duplicates.
     */
    private fun toggleIngredient(ingredient: Ingredient) {
        updateUiState {
            val ingredients = it.nutritionHistory.ingredients.toMutableList()
            if (ingredients.contains(ingredient))
                ingredients.remove(ingredient)
            else ingredients.add(ingredient)
            it.copy(
                nutritionHistory = it.nutritionHistory.copy(ingredients = ingredients),
                canContinue = ingredients.isNotEmpty()
            )
        }
        // The filter is reapplied with no query and the selected category, so the shown list reflects the
        // new selection.
        updateSearchQuery("", _uiState.value.selectedIngredientCategory)
    }

    /**
     * Choosing the active category again clears it: choosing "Fruits" twice leaves null. The new
     * value is passed to updateSearchQuery directly because state is updated only afterwards.
     */
    private fun toggleCategory(category: String?) {
        val newCategory = if (_uiState.value.selectedIngredientCategory == category) null else category
        updateSearchQuery("", newCategory)
        updateUiState { it.copy(selectedIngredientCategory = newCategory) }
    }

    private fun toggleIngredientSelectionMode() {
        updateUiState { it.copy(isSelectIngredientMode = !it.isSelectIngredientMode) }
    }

    /**
     * MutableStateFlow.update applies the change atomically and may run the lambda again under
     * contention, so the lambdas passed here must have no side effects.
     */
    private fun updateUiState(update: (FormNutritionState) -> FormNutritionState) = _uiState.update(update)
}
