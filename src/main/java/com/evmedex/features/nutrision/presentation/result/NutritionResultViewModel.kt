/*
 * Builds the result screen state once, from a score and a source read from the saved state handle.
 * On creation it picks a message resource, using the survey ranges when the source is "survey" and
 * the general ranges otherwise. It then publishes the score and message through a read-only flow,
 * and nothing changes that state afterwards.
 */
package com.evmedex.features.nutrision.presentation.result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evmedex.core.desingsystem.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class NutritionResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Missing keys default to score 0 and an empty source, which selects the general ranges.
     */
    private val score: StateFlow<Int> = savedStateHandle.getStateFlow("nutritionScore", 0)
    private val source: StateFlow<String> = savedStateHandle.getStateFlow("nutritionSource", "")

    private val _uiState: MutableStateFlow<NutritionResultState> =
        MutableStateFlow(
            NutritionResultState(),
        )
    val uiState: StateFlow<NutritionResultState> = _uiState

    init {
        _uiState.update {
            val message =
                if (source.value == "survey") generateNutritionSurveyMessage(score.value) else generateMessage(
                    score.value,
                )
            it.copy(
                score = score.value,
                message = message,
            )
        }
    }

    /**
     * For example, 65 gives medium, while negatives and scores above 100 fall to low.
     */
    private fun generateMessage(score: Int): Int =
        when (score) {
            in 50..79 -> R.string.nutrition_score_medium
            in 80..100 -> R.string.nutrition_score_high
            else -> R.string.nutrition_score_low
        }

    /**
     * For example, 3 maps to the 2..3 message, while anything below 0 or above 5 gets the last
     * message.
     */
    private fun generateNutritionSurveyMessage(score: Int): Int =
        when (score) {
            in 0..1 -> R.string.nutrition_survey_score_0_1
            in 2..3 -> R.string.nutrition_survey_score_2_3
            in 4..5 -> R.string.nutrition_survey_score_4_5
            else -> R.string.nutrition_survey_score_6
        }
}
