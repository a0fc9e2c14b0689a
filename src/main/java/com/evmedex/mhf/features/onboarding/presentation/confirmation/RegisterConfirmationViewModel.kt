/*
 * Drives the confirmation-code screen, used both after registration and for login MFA. UI actions
 * enter through onAction, which either updates the observable Compose state or launches coroutines
 * in viewModelScope that call the use cases. Resending only toggles the loading flag. Validation
 * reads the user and checks the code; on success it sends a one-time event carrying survey and
 * self-assessment flags for the screen's navigation. Each change replaces the state with a copy.
 */
package com.evmedex.mhf.features.onboarding.presentation.confirmation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedInitialSurvey3Months
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedPrimarySurvey
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedSecondarySurvey
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.onboarding.domain.usecase.CheckMFAUseCase
import com.evmedex.mhf.features.onboarding.domain.usecase.ResendCodeVerificationUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterConfirmationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val checkMFAUseCase: CheckMFAUseCase,
    private val resendCodeVerificationUserUseCase: ResendCodeVerificationUserUseCase,
    private val getIsUserHasCompletedPrimarySurvey: GetIsUserHasCompletedPrimarySurvey,
    private val getIsUserHasCompletedSecondarySurvey: GetIsUserHasCompletedSecondarySurvey,
    private val getIsUserHasCompletedInitial: GetIsUserHasCompletedInitialSurvey3Months,
    private val getUserUseCase: GetUserUseCase,
) : ViewModel() {

    /**
     * isLoginMfa comes from the "ARG_IS_LOGIN" navigation argument and falls back to false when
     * that argument is absent.
     */
    var registerConfirmationState by mutableStateOf(
        RegisterConfirmationState(
            isLoginMfa = savedStateHandle.get<Boolean>("ARG_IS_LOGIN") ?: false,
        )
    )
        private set

    /**
     * With a rendezvous Channel exposed through receiveAsFlow, each event goes to a single
     * collector and is never replayed. A send waits until the screen collects it.
     */
    private val eventChannel = Channel<RegisterConfirmationEvent>()
    val events: Flow<RegisterConfirmationEvent> = eventChannel.receiveAsFlow()

    fun onAction(action: RegisterConfirmationAction) {
        when (action) {
            is RegisterConfirmationAction.OnCodeChanged -> {
                // Editing clears isCodeValid back to null, so an earlier rejection stops showing.
                // canClick is true only at exactly five characters: "1234" gives false, "12345"
                // gives true and "123456" gives false.
                registerConfirmationState = registerConfirmationState.copy(
                    code = action.code,
                    isCodeValid = null,
                    canClick = action.code.length == 5
                )
            }
            is RegisterConfirmationAction.OnResendCodeClick -> handleResendCodeAction()
            is RegisterConfirmationAction.OnValidateClick -> handleValidateCode()
            is RegisterConfirmationAction.OnBackClick -> Unit
        }
    }

    private fun handleResendCodeAction() {
        // Loading is set before the coroutine starts, so the progress indicator shows immediately.
        registerConfirmationState = registerConfirmationState.copy(
            isCodeValid = null,
            isLoading = true,
        )
        viewModelScope.launch {
            val result = resendCodeVerificationUserUseCase()
            // Success and error both end by just clearing isLoading; nothing else about the resend
            // result reaches the state.
            when (result) {
                is Result.Success, Result.SuccessEmpty -> {
                    registerConfirmationState = registerConfirmationState.copy(
                        isLoading = false,
                    )
                }
                is Result.Error -> {
                    registerConfirmationState = registerConfirmationState.copy(
                        isLoading = false,
                    )
                }
            }
        }
    }

    private fun handleValidateCode() {
        viewModelScope.launch {

            registerConfirmationState = registerConfirmationState.copy(
                isCodeValid = null,
                isLoading = true,
            )


            // The user is fetched before the code check. Self-assessment counts as finished only
            // when both weight and height are non-null.
            val user = getUserUseCase()
            val isSelfAssessmentFinished = user.weight != null && user.height != null


            // The code is read from the state when this line runs, so it is whatever was last
            // typed.
            val result = checkMFAUseCase(code = registerConfirmationState.code)
            when (result) {
                is Result.Success, Result.SuccessEmpty -> {
                    registerConfirmationState = registerConfirmationState.copy(
                        isCodeValid = true,
                        isLoading = false,
                    )
                    // The three survey lookups run only after a successful check, while the event
                    // is being built.
                    eventChannel.send(
                        RegisterConfirmationEvent.OnCodeVerificationSuccess(
                            hasCompletedPrimarySurvey = getIsUserHasCompletedPrimarySurvey(),
                            hasCompletedSecondarySurvey = getIsUserHasCompletedSecondarySurvey(),
                            hasCompletedInitial = getIsUserHasCompletedInitial(),
                            hasCompletedSelfAssessment = isSelfAssessmentFinished
                        )
                    )
                }
                is Result.Error -> {
                    // isCodeValid stays false until the user edits the code or validates again.
                    registerConfirmationState = registerConfirmationState.copy(
                        isCodeValid = false,
                        isLoading = false,
                    )
                }
            }
        }
    }
}
