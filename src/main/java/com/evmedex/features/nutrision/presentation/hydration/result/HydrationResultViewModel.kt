/*
 * Computes a hydration result once, when the ViewModel is created. It reads the beverage quantity
 * from saved state, fetches the goal, scores the quantity against that goal, and publishes goal,
 * score and a matching message resource through uiState. Observers see the default state until
 * that coroutine finishes.
 */
package com.evmedex.features.nutrision.presentation.hydration.result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.core.desingsystem.R
import com.evmedex.features.nutrision.domain.usecase.CalculateHydrationScoreUseCase
import com.evmedex.features.nutrision.domain.usecase.GetHydrationGoalUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HydrationResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getHydrationGoalUseCase: GetHydrationGoalUseCase,
    private val calculateHydrationScoreUseCase: CalculateHydrationScoreUseCase
) : ViewModel() {

    // Beverage quantity read from the saved state handle.
    private val beverageQuantity: StateFlow<Int> =
        savedStateHandle.getStateFlow("beverageQuantity", 0)

    private val _uiState = MutableStateFlow(HydrationResultState())
    val uiState: StateFlow<HydrationResultState> = _uiState

    init {
        viewModelScope.launch {
            val goal = getHydrationGoalUseCase()
            // The quantity is read once here, so later changes to the saved-state key do not
            // recompute the score.
            val score = calculateHydrationScoreUseCase(goal, beverageQuantity.value)

            // The update copies the current state, so only goal, score and message change.
            _uiState.update {
                it.copy(
                    goal = goal,
                    score = score,
                    message = generateMessage(score)
                )
            }
        }
    }

    /**
     * Maps the score to a string resource id. For example, 80 gives high, 65 gives medium, and 49
     * or any negative score gives low.
     */
    private fun generateMessage(score: Int): Int {
        return when {
            score >= 80 -> R.string.hydration_score_high
            score in 50..79 -> R.string.hydration_score_medium
            else -> R.string.hydration_score_low
        }
    }
}
