/*
 * Exposes assessment histories as UI state: on creation it starts collecting the flow from
 * getBilanHistoriesGrouped in viewModelScope and copies each emission into a private
 * MutableStateFlow, published read-only as uiState. Collection stops when the ViewModel is
 * cleared.
 */
package com.evmedex.mhf.features.assessments.presentation.tracker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.features.bilan.domain.usecases.GetBilanHistoriesGrouped
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AssessmentTrackerViewModel @Inject constructor(
    private val getBilanHistoriesGrouped: GetBilanHistoriesGrouped
) : ViewModel() {

    private val _uiState = MutableStateFlow(AssessmentTrackerState())
    val uiState: StateFlow<AssessmentTrackerState> = _uiState

    init {
        observeSurveyHistories()
    }

    private fun observeSurveyHistories() {
        viewModelScope.launch {
            // collectLatest cancels any unfinished handling of an older emission once a newer list
            // arrives.
            getBilanHistoriesGrouped()
                .collectLatest { histories ->
                    _uiState.value = _uiState.value.copy(
                        histories
                    )
                }
        }
    }
}
