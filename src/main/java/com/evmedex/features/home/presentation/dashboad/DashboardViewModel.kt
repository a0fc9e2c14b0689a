/*
 * Holds the dashboard screen state in one MutableStateFlow, and each change replaces it with a
 * copy of the current value. On creation, one coroutine processes the daily challenge while a
 * second records the login date, loads the user and sends the user's details to the update use
 * case. The dialog-closing methods log a Connexion engagement event in the background but change
 * the dialog flags at once. logUserEvent logs an access event for a named section.
 */
package com.evmedex.features.home.presentation.dashboad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.LogOutUseCase
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.model.GamificationEvent
import com.evmedex.features.gamification.domain.usecase.HandleLoginDateUseCase
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.ProcessDailyChallengeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val processDailyChallengeUseCase: ProcessDailyChallengeUseCase,
    private val updateUserDetailsUseCase: UpdateUserDetailsUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val handleLoginDateUseCase: HandleLoginDateUseCase,
    private val logGamificationEventUseCase: LogGamificationEventUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(DashboardState())
    val uiState: StateFlow<DashboardState> = _uiState

    init {
        // This launches its own coroutine, so it runs alongside the block below rather than before
        // it, and whichever finishes last decides the user stored in state.
        processDailyChallenge()
        viewModelScope.launch {
            // Met à jour la date de connexion avant de lire l'utilisateur
            handleLoginDateUseCase()
            val currentUser = getUserUseCase()
            _uiState.value = _uiState.value.copy(user = currentUser)
            // Only an UNAUTHORIZED failure marks the session expired, and success leaves the state
            // untouched.
            when (val result = updateUserDetailsUseCase(getUserUseCase())) {
                is Result.Error -> {
                    // isSessionExpired is true only for UNAUTHORIZED; any other error sets it to false.
                    _uiState.value = _uiState.value.copy(isSessionExpired = result.error == DataError.Remote.UNAUTHORIZED)
                }
                is Result.Success -> Unit
                Result.SuccessEmpty -> Unit
            }
        }
    }

    fun processDailyChallenge() {
        viewModelScope.launch {
            val challengeResult = processDailyChallengeUseCase()
            val currentUser = getUserUseCase()

            // All four fields change in one assignment, so collectors never see the challenge day
            // without the matching dialog flags.
            _uiState.value = _uiState.value.copy(
                currentDay = challengeResult.challenge.day,
                isCompletedCycle = challengeResult.isCompletedCycle,
                showDialog = challengeResult.showDialog,
                user = currentUser
            )
        }
    }

    fun closeDialog() {
        viewModelScope.launch {
            // The event is logged in a coroutine, so the flag change below does not wait for it.
            logGamificationEventUseCase(
                GamificationEvent.EngagementEvent(
                    action = GamificationAction.EngagementAction.Connexion
                )
            )
        }

        // The success dialog follows the closed challenge dialog only when isCompletedCycle equals
        // true. For example, a completed cycle gives showDialog false and showSuccessDialog true.
        _uiState.value = _uiState.value.copy(
            showDialog = false,
            showSuccessDialog = _uiState.value.isCompletedCycle == true
        )
    }

    fun logout(){
        viewModelScope.launch {
            // The flag is cleared before the logout call, so the state stops reporting an expired
            // session while logout runs.
            _uiState.value = _uiState.value.copy(isSessionExpired = false)
            logOutUseCase()
        }
    }

    fun closeSuccessDialog() {
        viewModelScope.launch {
            logGamificationEventUseCase(
                GamificationEvent.EngagementEvent(
                    action = GamificationAction.EngagementAction.Connexion
                )
            )
        }
        _uiState.value = _uiState.value.copy(showSuccessDialog = false)
    }

    // --- TRACKING GAMIFICATION D'ACCÈS ---
    fun logUserEvent(section: String) {
        viewModelScope.launch {
            // The section string is passed unchanged inside an AllAccess action.
            logGamificationEventUseCase(
                com.evmedex.features.gamification.domain.model.GamificationEvent.EngagementEvent(
                    action = com.evmedex.features.gamification.domain.model.GamificationAction.EngagementAction.AllAccess(section)
                )
            )
        }
    }
}
