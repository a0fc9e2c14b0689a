/*
 * Drives a forgot-password screen. The UI sends ForgotPasswordAction values to onAction, which
 * either edits the single ForgotPasswordState held in a StateFlow or launches a use-case call in
 * viewModelScope. Each edit to the OTP, password or confirmation re-derives the validity flags and
 * canSend. Requesting the code and resetting the password both set isLoading before the call and
 * clear it afterwards. Only a successful result also sends a one-off event, which the UI collects
 * from events.
 */
package com.evmedex.mhf.features.onboarding.presentation.forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.onboarding.domain.usecase.GetOtpForgotPasswordUseCase
import com.evmedex.mhf.features.onboarding.domain.usecase.ResetPasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val forgotPasswordUseCase: GetOtpForgotPasswordUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(ForgotPasswordState())
    val uiState: StateFlow<ForgotPasswordState> = _uiState


    /**
     * One-off signals go through a Channel rather than the state, so a collector that resubscribes
     * does not receive them again. With the default capacity, send suspends until a collector
     * takes the event.
     */
    private val eventChannel = Channel<ForgotPasswordEvent>()
    val events = eventChannel.receiveAsFlow()

    fun onAction(action: ForgotPasswordAction) {
        when(action) {
            is ForgotPasswordAction.OnEmailChanged -> {
                _uiState.update {
                    it.copy(
                        email = action.email
                    )
                }
            }
            is ForgotPasswordAction.OnSendLinkClick -> {
                // isLoading is set before the launch so progress shows at once. The email is read
                // inside the coroutine, when the call starts.
                _uiState.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    val result = forgotPasswordUseCase(
                        email = _uiState.value.email
                    )
                    // Both a Success carrying data and SuccessEmpty count as success. Any other
                    // result only clears isLoading and sends no event.
                    if (result is Result.Success || result == Result.SuccessEmpty) {
                        _uiState.update { it.copy(
                            isLoading = false,
                            isEmailSend = true
                        ) }
                        eventChannel.send(ForgotPasswordEvent.EmailSend)
                    } else {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
            }
            is ForgotPasswordAction.OnResetPasswordClick -> {
                _uiState.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    // The reset reuses the email entered for the code request, together with the
                    // OTP and password typed since.
                    val result = resetPasswordUseCase(
                        email = _uiState.value.email,
                        otp = _uiState.value.otp,
                        password = _uiState.value.password
                    )
                    if (result is Result.Success || result == Result.SuccessEmpty) {
                        _uiState.update { it.copy(
                            isLoading = false,
                        ) }
                        eventChannel.send(ForgotPasswordEvent.ResetPasswordSuccess)
                    } else {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
            }
            is ForgotPasswordAction.OnOTPChange -> {
                // canSend needs an OTP of exactly 5 characters and both flags equal to true. For
                // example, a 4-character code keeps it false even when both passwords are valid.
                _uiState.update { it.copy(
                    otp = action.otp,
                    canSend = action.otp.length == 5 && it.isConfirmPasswordValid == true && it.isPasswordValid == true
                ) }
            }
            is ForgotPasswordAction.OnPassword -> {
                checkPassword(action.password)
            }
            is ForgotPasswordAction.OnPasswordConfirmation -> {
                checkConfirmPassword(action.password)
            }
            is ForgotPasswordAction.OnBackClick -> Unit
        }
    }
    private fun checkConfirmPassword(confirmPassword: String) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    confirmPassword = confirmPassword,
                    isConfirmPasswordValid = it.password == confirmPassword
                )
            }
            _uiState.update { it.copy(
                canSend = it.otp.length == 5 && it.isConfirmPasswordValid == true && it.isPasswordValid == true
            ) }
        }
    }

    /**
     * Changing the password also re-compares it with the stored confirmation, so editing it
     * afterwards flips the match flag. canSend is set in a second update so it reads the flags the
     * first update just wrote.
     */
    private fun checkPassword(password: String) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    password = password,
                    isPasswordValid = isPasswordValid(password),
                    isConfirmPasswordValid = it.confirmPassword == password
                )
            }
            _uiState.update { it.copy(
                canSend = it.otp.length == 5 && it.isConfirmPasswordValid == true && it.isPasswordValid == true
            ) }
        }
    }


    /**
     * The regex alone requires 8 or more characters, with at least one uppercase letter, one
     * lowercase letter, one digit and one of @$!%*#?&, and it allows no other characters. For
     * example, Abcdef1! passes, and abcdef1! fails because it has no uppercase letter.
     */
    private fun isPasswordValid(password: String): Boolean {
        if (password.length <8) {
            return false
        } else if (password.matches(
                Regex("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)(?=.*[@\$!%*#?&])[A-Za-z\\d@\$!%*#?&]{8,}\$")
            )
        ) {
            return true
        }
        return false
    }

}
