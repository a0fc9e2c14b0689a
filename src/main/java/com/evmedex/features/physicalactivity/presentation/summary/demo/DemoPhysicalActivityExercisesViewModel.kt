/*
 * Drives a screen that lists demo exercises for one category and filters them by search text and a
 * single selectable filter chip. On creation it reads the category string from saved state and
 * collects the use case's flow into the state. The screen sends events to onAction, which opens or
 * closes the exercise dialog, saves favorite changes, or forwards to toggleCategory and
 * updateSearchQuery. Those two methods always rebuild the filtered list from the full list in the
 * current state, so the full list must be loaded before filtering shows anything.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategoryType
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDemoExerciseByCategoryUseCase
import com.evmedex.features.physicalactivity.domain.usecases.SetFavoritePhysicalActivityDemo
import com.evmedex.features.physicalactivity.presentation.model.PhysicalActivityDemoFilter
import com.evmedex.features.physicalactivity.presentation.model.PhysicalActivityDemoFilterModel
import com.evmedex.mhf.utils.contains
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DemoPhysicalActivityExercisesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getPhysicalActivityUseCase: GetPhysicalActivityDemoExerciseByCategoryUseCase,
    private val setFavoritePhysicalActivityDemo: SetFavoritePhysicalActivityDemo,
) : ViewModel() {
    /**
     * A missing navigation argument becomes an empty string, which is passed to fromValue
     * unchanged.
     */
    private val exerciseCategory: String =
        savedStateHandle.get<String>("physicalActivityDemoExerciseCategory") ?: ""

    private val _uiState = MutableStateFlow(DemoPhysicalActivityExercisesState())

    /**
     * Exposes the mutable flow typed as a read-only StateFlow, so only this class can change the
     * state.
     */
    val uiState: StateFlow<DemoPhysicalActivityExercisesState>
        get() = _uiState

    init {
        viewModelScope.launch {
            // Collection runs for the whole ViewModel scope, and each emission replaces both the
            // full and the filtered lists. The query and chip selection stay, but they are not
            // reapplied to the new list.
            getPhysicalActivityUseCase.invoke(
                PhysicalActivityDemoExerciseCategoryType.fromValue(
                    exerciseCategory
                )
            ).collect { exercises ->
                _uiState.update {
                    it.copy(
                        physicalActivityDemoExerciseList = exercises,
                        filteredPhysicalActivityDemoExerciseList = exercises,
                        selectedCategory = exerciseCategory,
                    )
                }
            }
        }
    }

    fun onAction(action: DemoPhysicalActivityExercisesAction) {
        when (action) {
            is DemoPhysicalActivityExercisesAction.OnExerciseClicked -> {
                _uiState.update {
                    it.copy(
                        selectedPhysicalActivityDemoExercise = action.physicalActivityDemoExercise,
                        showDemoExerciseDialog = true
                    )
                }
            }

            is DemoPhysicalActivityExercisesAction.OnCloseExercise -> {
                _uiState.update {
                    it.copy(
                        selectedPhysicalActivityDemoExercise = null,
                        showDemoExerciseDialog = false
                    )
                }
            }

            is DemoPhysicalActivityExercisesAction.OnFavoriteClicked -> {
                // Only the open dialog's copy is flipped here, and only when it shows the same
                // exercise. The lists change only when the use case emits again.
                if (_uiState.value.selectedPhysicalActivityDemoExercise?.id == action.physicalActivityDemoExercise.id) {
                    _uiState.update {
                        it.copy(
                            selectedPhysicalActivityDemoExercise = action.physicalActivityDemoExercise.copy(
                                isFavorite = !action.physicalActivityDemoExercise.isFavorite
                            )
                        )
                    }
                }

                viewModelScope.launch {
                    // Stores the negation of the flag carried by the action, not of the state. For
                    // example, an action with isFavorite = false saves true.
                    setFavoritePhysicalActivityDemo.invoke(
                        action.physicalActivityDemoExercise.id,
                        !action.physicalActivityDemoExercise.isFavorite
                    )
                }
            }

            is DemoPhysicalActivityExercisesAction.OnSearchQueryChange -> {
                // Search keeps the selected chip, if any, as the category filter.
                updateSearchQuery(action.query, uiState.value.filters.firstOrNull { it.isSelected })
            }

            is DemoPhysicalActivityExercisesAction.OnCategoryToggle -> {
                toggleCategory(action.category)
            }

            // Back is handled by the screen's root.
            DemoPhysicalActivityExercisesAction.OnNavigationBack -> Unit
        }
    }

    /**
     * A null category clears every chip and the search text, which restores the full list.
     */
    private fun toggleCategory(category: PhysicalActivityDemoFilterModel?) {
        if (category == null) {
            updateUiState { state ->
                state.copy(
                    filters = state.filters.map {
                        it.copy(isSelected = false)
                    }
                )
            }
            updateSearchQuery("", null)
            return
        }

        // Only one category can be selected; toggling the selected one clears it
        updateUiState { current ->
            current.copy(
                filters = current.filters.map { item ->
                    item.copy(
                        isSelected = item == category && !item.isSelected
                    )
                }
            )
        }

        // This is read after the update, so it sees the new selection. Tapping an already selected
        // chip leaves none selected, so this is null and the full list is shown.
        val selectedCategory = uiState.value.filters.firstOrNull { it.isSelected }

        // Changing the chip always clears the search text.
        updateSearchQuery("", selectedCategory)
    }

    /**
     * Writes the query first, then filters the full list kept in state. The result therefore never
     * depends on an earlier filtered list.
     */
    private fun updateSearchQuery(
        query: String,
        category: PhysicalActivityDemoFilterModel?,
    ) {
        updateUiState { it.copy(query = query) }

        val filtered = uiState.value.physicalActivityDemoExerciseList.filter { exercise ->
            val categoryMatch = when (category?.type) {
                PhysicalActivityDemoFilter.JAMBE -> exercise.isJambe

                PhysicalActivityDemoFilter.BRAS -> exercise.isBras

                PhysicalActivityDemoFilter.DEPLACEMANT -> exercise.isDeplacement

                PhysicalActivityDemoFilter.COU -> exercise.isCou

                PhysicalActivityDemoFilter.BUSTE -> exercise.isBuste

                else -> false
            }
            when {
                // There are four cases. With no chip and no text, everything matches. With no
                // chip, only the title must contain the text. With no text, only the chip's flag
                // must be true. For example, query "pomp" with BRAS needs both a title match and
                // isBras.
                category == null && query.isEmpty() -> true
                category == null -> exercise.title.contains(
                    query
                )

                query.isEmpty() -> categoryMatch

                else -> exercise.title.contains(
                    query
                ) && categoryMatch
            }
        }

        updateUiState {
            it.copy(
                filteredPhysicalActivityDemoExerciseList = filtered
            )
        }
    }

    /**
     * Every write goes through update, which applies the lambda atomically to the latest state.
     */
    private fun updateUiState(update: (DemoPhysicalActivityExercisesState) -> DemoPhysicalActivityExercisesState) {
        _uiState.update(update)
    }
}
