/*
 * Picks which survey category the intro screen shows, based on the categoryType navigation
 * argument. The choice is made once, when the view model is created, and then exposed read-only
 * through uiState.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.intro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evmedex.mhf.features.assessments.presentation.secondary.CategoryData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class SecondarySurveyIntroViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {


    /**
     * Falls back to an empty string when the argument is absent. It is read only once in init, so
     * later changes to the handle never reach uiState.
     */
    private val categoryType = savedStateHandle.getStateFlow("categoryType", "")
    private val _uiState = MutableStateFlow(SecondarySurveyIntroState())
    val uiState: StateFlow<SecondarySurveyIntroState> = _uiState

    init {
        _uiState.update {
            // The first category whose type appears anywhere in the argument wins; for example,
            // "ab" would match a type "a" listed first. The result is null when no type matches.
            it.copy(
                category = CategoryData.categories.find {category ->
                    categoryType.value.contains(category.type)
                }
            )

        }
    }
}
