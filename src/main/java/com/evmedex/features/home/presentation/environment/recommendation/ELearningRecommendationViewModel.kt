/*
 * Hilt-injected screen model that reads an axe name from saved state, loads that axe's e-learnings
 * once on creation and publishes them through a read-only StateFlow. UI events enter through
 * onAction; only SetSeenElearning does any work, calling the seen use case and logging its
 * outcome.
 */
package com.evmedex.features.home.presentation.environment.recommendation

import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evmedex.common.domain.models.ELearningAxe
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.home.domain.usecase.GetELearningsByAxeUseCase
import com.evmedex.features.home.domain.usecase.SetSeenElearningUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ELearningRecommendationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val getELearningsByAxeUseCase: GetELearningsByAxeUseCase,
    val setSeenElearningUseCase: SetSeenElearningUseCase,
) : ViewModel() {
    /**
     * Mutable backing state; the UI only sees it through uiState, so every update happens inside
     * this class.
     */
    private val _uiState = MutableStateFlow(ELearningRecommendationState())
    val uiState: StateFlow<ELearningRecommendationState> = _uiState

    /**
     * Falls back to "AP" when no ARG_AXE value was saved; only its current value is read, once in
     * init, so later changes are not picked up.
     */
    private val axe = savedStateHandle.getStateFlow("ARG_AXE", "AP")
    init {
        viewModelScope.launch {
            _uiState.update {
                // valueOf throws IllegalArgumentException when the saved string is not an
                // ELearningAxe constant name, so the launch fails and no state is set.
                it.copy(
                    axe = ELearningAxe.valueOf(axe.value),
                    elearning = getELearningsByAxeUseCase(ELearningAxe.valueOf(axe.value)),
                )
            }
        }
    }

    fun onAction(action: ElearningRecommendationAction) {
        // OnBackClick reaches the else branch and does nothing here.
        when(action) {
            is ElearningRecommendationAction.SetSeenElearning -> setSeenElearning()
            else -> {}
        }
    }

    private fun setSeenElearning() {
        viewModelScope.launch {
            // The outcome is only logged; uiState stays unchanged on both success and error.
            when (val result = setSeenElearningUseCase()) {
                is Result.Error -> Log.e("ELearningRecommendationViewModel", "SetSeenElearning: error")
                is Result.Success -> Log.d("ELearningRecommendationViewModel", "SetSeenElearning: success")
                else -> {}
            }
        }
    }
}
