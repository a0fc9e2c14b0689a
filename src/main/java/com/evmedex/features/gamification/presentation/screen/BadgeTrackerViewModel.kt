/*
 * Exposes badge tracker screen state as a StateFlow, rebuilt whenever the badge or user progress
 * stream emits.
 */
package com.evmedex.features.gamification.presentation.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.features.gamification.domain.usecase.GetBadgeUseCase
import com.evmedex.features.gamification.domain.usecase.GetUserProgressUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class BadgeTrackerViewModel @Inject constructor(
    private val getBadgesUseCase: GetBadgeUseCase,
    private val getUserProgressUseCase: GetUserProgressUseCase
) : ViewModel() {

    /**
     * Collectors see the default state until both streams have emitted, because combine waits for
     * a first value from each.
     */
    private val _uiState = MutableStateFlow(BadgeTrackerState())
    val uiState: StateFlow<BadgeTrackerState> = _uiState

    init {
        viewModelScope.launch {
            // userLevel is never set here, so it stays at its default of 1.
            combine(
                getBadgesUseCase.invoke(),
                getUserProgressUseCase.invoke()
            ) { badges, userProgress ->
                BadgeTrackerState(
                    badges = badges,
                    xpPoint = userProgress
                )
            }
                .collect { newState ->
                    _uiState.value = newState
                }
        }
    }
}
