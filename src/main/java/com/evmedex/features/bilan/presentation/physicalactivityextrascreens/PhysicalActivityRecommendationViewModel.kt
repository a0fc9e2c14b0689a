/*
 * Holds the e-learnings of the AP axe for the last recommendation page. The state starts with the
 * axe set and is filled once, when the view model is created, with the use case's list. Screens
 * only read it, through eLearningState.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The e-learnings of the physical-activity axe that close the physical-activity recommendations,
 * chosen for the user's profile by the use case.
 */
@HiltViewModel
class PhysicalActivityRecommendationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application,
    private val getELearningsByAxeUseCase: GetELearningsByAxeUseCase,
) : AndroidViewModel(application) {

    /**
     * Kept private and exposed only as a read-only StateFlow, so all writes stay inside this
     * class.
     */
    private val _eLearningState = MutableStateFlow(ELearningRecommendationState(axe = ELearningAxe.AP))
    val eLearningState: StateFlow<ELearningRecommendationState> = _eLearningState.asStateFlow()

    init {
        // Runs in viewModelScope, so the load is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            // copy keeps the axe and replaces only the list.
            _eLearningState.value = _eLearningState.value.copy(elearning = getELearningsByAxeUseCase(ELearningAxe.AP))
        }
    }
}
