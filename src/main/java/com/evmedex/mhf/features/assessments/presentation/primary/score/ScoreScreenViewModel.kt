/*
 * Loads the latest survey history once, when the view model is created, turns it into per-category
 * scores and descriptions, and publishes them through a state flow. Observers first see the
 * default empty state, then at most one update if a history exists.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.score

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.mhf.features.assessments.domain.usecases.GetLastSurveyHistoryUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.GetSurveyResultUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScoreScreenViewModel @Inject constructor(
    private val getSurveyResultUseCase: GetSurveyResultUseCase,
    private val getLastSurveyHistoryUseCase: GetLastSurveyHistoryUseCase,
) : ViewModel() {
    private val _uiState: MutableStateFlow<PrimarySurveyScoreState> = MutableStateFlow(
        PrimarySurveyScoreState()
    )
    /**
     * Typed as StateFlow so callers only read the state, while this class writes through the
     * private mutable flow.
     */
    val uiState: StateFlow<PrimarySurveyScoreState> = _uiState
    init {
        viewModelScope.launch {
            val lastSurveyHistory = getLastSurveyHistoryUseCase() ?: return@launch
            // This needs an existing survey history. When none is returned, the coroutine ends and
            // the state keeps its empty defaults.
            val primarySurveyResult = getSurveyResultUseCase(lastSurveyHistory)
            // update applies the copy atomically and leaves lastSurveyHistory and user unchanged.
            _uiState.update {
                it.copy(
                    categoriesScores = primarySurveyResult.categoriesScores,
                    categoriesDescriptions = primarySurveyResult.categoriesDescriptions
                )
            }
        }
    }
}
