/*
 * Loads, once at creation, the e-learnings for one axe taken from the saved navigation arguments.
 * It then publishes the axe and that list together in a single state update.
 */
package com.evmedex.features.secondsurvey.presentation.physicalactivity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.ELearningAxe
import com.evmedex.features.home.domain.usecase.GetELearningsByAxeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * E-learnings recommended after the physical-activity secondary survey: those of the axe passed
 * as ARG_AXE, physical activity ("AP") when none is passed.
 */
@HiltViewModel
class PhysicalActivityRecommendationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application,
    private val getELearningsByAxeUseCase: GetELearningsByAxeUseCase,
) : AndroidViewModel(application) {
    private val _uiState = MutableStateFlow(ELearningRecommendationState())
    val uiState: StateFlow<ELearningRecommendationState> = _uiState

    /**
     * This is read only once, in init, through axe.value; later writes to the key do not trigger a
     * reload.
     */
    private val axe = savedStateHandle.getStateFlow("ARG_AXE", "AP")

    init {
        viewModelScope.launch {
            // valueOf throws for a string that names no ELearningAxe constant, so the argument
            // must match a constant name exactly, including case.
            val elearningAxe = ELearningAxe.valueOf(axe.value)
            val elearning = getELearningsByAxeUseCase(elearningAxe)
            _uiState.update { it.copy(axe = elearningAxe, elearning = elearning) }
        }
    }
}
