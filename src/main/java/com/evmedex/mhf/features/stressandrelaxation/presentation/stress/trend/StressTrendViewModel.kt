/*
 * Holds the stress trend screen state and fills its completed exercise list from the quick
 * relaxation history use case, which is collected once from init.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StressTrendViewModel @Inject constructor(
    getQuickRelaxationHistoryUseCase: GetQuickRelaxationHistoryUseCase
): ViewModel() {

    private val _uiState = MutableStateFlow(StressTrendState())
    val uiState: StateFlow<StressTrendState> = _uiState

    init {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared, and each
        // list the flow emits replaces the previous one through copy.
        viewModelScope.launch {
            getQuickRelaxationHistoryUseCase()
                .collect { exercises ->
                    _uiState.update { it.copy(completedExercises = exercises) }
                }
            }
    }
}
