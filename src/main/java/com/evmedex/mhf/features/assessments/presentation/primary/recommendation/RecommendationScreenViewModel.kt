/*
 * On creation, this view model loads the latest survey history, fetches its results, picks the
 * lowest-scoring category as the recommendation and publishes it through a state flow. The state
 * also holds the other categories and the history. When a module is picked, updateSurveyResult
 * copies that stored history with the chosen and recommended module names, sends it to the update
 * use case and logs the outcome. The update reads the history that the init coroutine writes, so
 * it depends on that load having finished.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.recommendation

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.assessments.domain.usecases.GetLastSurveyHistoryUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.GetSurveyResultUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.UpdateSurveyUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RecommendationScreenViewModel @Inject constructor(
    private val getPrimarySurveyResultUseCase: GetSurveyResultUseCase,
    private val getLastSurveyHistoryUseCase: GetLastSurveyHistoryUseCase,
    private val updateSurveyResultUseCase: UpdateSurveyUseCase
) : ViewModel() {
    /**
     * Starts with a null recommendation and a null history until the init coroutine replaces it.
     */
    private val _uiState = MutableStateFlow(RecommendationSurveyScoreState())
    val uiState: StateFlow<RecommendationSurveyScoreState> = _uiState

    fun updateSurveyResult(category: String) {
        viewModelScope.launch {
            val surveyHistory = _uiState.value.surveyHistory
            // Names that contain NUTRITION, in any case, lose their last underscore suffix, so
            // NUTRITION_ADULT is stored as NUTRITION. Other names pass unchanged, and a missing
            // name becomes an empty string.
            val surveyHistoryCategory = if (_uiState.value.recommendedSurveyCategory?.bilanCategory?.name?.contains("NUTRITION", ignoreCase = true) == true) {
                (_uiState.value.recommendedSurveyCategory
                    ?.bilanCategory?.name?.substringBeforeLast("_"))
            } else {
                (_uiState.value.recommendedSurveyCategory?.bilanCategory?.name ?: "")
            }
            // The chosen category follows the same trimming rule. A name with no underscore is
            // kept whole by substringBeforeLast.
            val moduleChosenName = if (category.contains("NUTRITION", ignoreCase = true)) {
                category.substringBeforeLast("_")
            } else {
                category
            }
            // Only the two module fields change; every other history field is carried over by
            // copy.
            val updatedSurveyHistory=surveyHistory?.copy(
                moduleChosen = moduleChosenName,
                recommendedModule = surveyHistoryCategory
            )!!
            val response = updateSurveyResultUseCase(updatedSurveyHistory)
            // Both outcomes are only logged, and uiState stays as it was.
            when(response) {
                is Result.Success -> {
                    Log.d(
                        "RecommendationScreenViewModel",
                        "updateSurveyResult: ${response.data}"
                    )
                }
                is Result.Error -> {
                    Log.d(
                        "RecommendationScreenViewModel",
                        "updateSurveyResult: ${response.error}"
                    )
                }
                is Result.SuccessEmpty -> {

                }
            }
        }
    }

    init {
        viewModelScope.launch {
            val lastSurveyHistory = getLastSurveyHistoryUseCase()
            val surveyResult = getPrimarySurveyResultUseCase(lastSurveyHistory!!)
            val categories = surveyResult.categoriesScores
            // The category with the lowest score is the one recommended
            val topCategoryEntry =
                categories.minByOrNull { it.value }
            val recommendedSurveyCategory = topCategoryEntry?.key
            val otherCategories =
                categories.filterKeys { it != recommendedSurveyCategory }.keys.toList()
            // The whole state is replaced in one assignment, so collectors never see a partly
            // filled state.
            _uiState.value = RecommendationSurveyScoreState(
                recommendedSurveyCategory = recommendedSurveyCategory,
                otherCategories = otherCategories,
                surveyHistory = lastSurveyHistory,
            )
        }
    }
}
