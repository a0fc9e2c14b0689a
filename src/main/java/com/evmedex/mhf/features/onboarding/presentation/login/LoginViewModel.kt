/*
 * Drives a login screen: UI actions arrive through onAction, which updates a single
 * Compose-observed LoginState and, on a login click with a well-formed email, starts login. Login
 * sets isLoggingIn, calls the login use case, then after a short pause fetches user details. On
 * success it marks first-time login if not yet set and emits LoginSuccess carrying the verified
 * flag; any failure clears isLoggingIn and emits an error event. One-shot outcomes travel through
 * a channel exposed as a flow, while form fields and flags stay in the state.
 */
package com.evmedex.mhf.features.onboarding.presentation.login

import android.util.Patterns
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.usecases.GetFirstTimeLoginUseCase
import com.evmedex.common.domain.usecases.GetUserDetailsUseCase
import com.evmedex.common.domain.usecases.GetUserInfoUseCase
import com.evmedex.common.domain.usecases.SetFirstTimeLoginUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.utils.UiText
import com.evmedex.mhf.features.onboarding.domain.usecase.LoginUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getFirstTimeLoginUseCase: GetFirstTimeLoginUseCase,
    private val setFirstTimeLoginUseCase: SetFirstTimeLoginUseCase
) : ViewModel() {

    /**
     * Every update replaces the whole state with a copy of the current value, so each step reads
     * loginState right before writing; building from an older copy would drop fields changed in
     * between.
     */
    private val _loginState = mutableStateOf(LoginState())

    val loginState: LoginState
        get() = _loginState.value


    /**
     * A default channel has no buffer, so send suspends until the screen collects the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<LoginEvent>()
    val events: Flow<LoginEvent> = eventChannel.receiveAsFlow()

    private fun setLoginState(state: LoginState) {
        _loginState.value = state
    }

    fun onAction(action: LoginAction) {
        when (action) {
            is LoginAction.OnEmailChanged -> handleEmailChanged(action.value)
            is LoginAction.OnPasswordChanged -> handlePasswordChanged(action.value)
            LoginAction.OnLoginClick -> handleLoginClick()
            // These actions change no state here.
            LoginAction.OnForgetPasswordClick, LoginAction.OnRegisterClick -> Unit
        }
    }

    fun login() {
        viewModelScope.launch {
            setLoginState(
                loginState.copy(
                    isLoggingIn = true
                )
            )

            // The email is trimmed but the password is sent as typed, so spaces around a password
            // count.
            val  result =  loginUseCase.invoke(loginState.email.text.toString().trim(),loginState.password.text.toString())

            when(result) {
                is Result.Error -> {
                    sendLoginError()
                }
                // Both success shapes continue to the details fetch; only Result.Error ends the
                // attempt here.
                Result.SuccessEmpty,
                is Result.Success<*> -> {
                    handleUserDetails()
                }
            }

        }
    }

    private suspend fun handleUserDetails( ) {
        // Short pause before fetching the user details
        delay(500)

        val result =  getUserDetailsUseCase.invoke()

        when(result){
            is Result.Success<*> -> {
                setLoginState(
                    loginState.copy(
                        isLoggingIn = false
                    )
                )

                // Example: on a first login the getter returns false and the flag is set; later
                // logins skip the write.
                if(!getFirstTimeLoginUseCase.invoke()){
                    setFirstTimeLoginUseCase.invoke()
                }
                // Missing user info counts as not verified.
                eventChannel.send(LoginEvent.LoginSuccess(getUserInfoUseCase.invoke()?.verified ?: false))

            }else -> {
                // Any non-Success result from the details fetch is shown with the same
                // incorrect-credentials message as a failed login.
                sendLoginError()
            }
        }

    }
    private suspend fun sendLoginError() {
        setLoginState(
            loginState.copy(
                isLoggingIn = false
            )
        )
        eventChannel.send(LoginEvent.Error(UiText.StringResource(R.string.error_email_password_incorrect)))
    }

    private fun handleLoginClick() {
        val isEmailValid = isEmailValid(loginState.email.text.toString())

        // An invalid email only flags the state; no login is launched.
        if(!isEmailValid){
            setLoginState(
                loginState.copy(
                    isEmailValid = false
                )
            )
        }
        else {
            login()
        }
    }


    private fun handleEmailChanged(value: TextFieldState) {
        setLoginState(
            loginState.copy(
                email = value
            )
        )

        checkFormStatus()
    }

    private fun handlePasswordChanged(value: TextFieldState) {
        setLoginState(
            loginState.copy(
                password = value)
        )
        checkFormStatus()
    }

    /**
     * Every edit resets isEmailValid to null, clearing an earlier invalid flag until the next
     * click; canLogin needs both fields non-empty, e.g. email "a" with an empty password gives
     * false.
     */
    private fun checkFormStatus(){
        setLoginState(
            loginState.copy(
                isEmailValid = null,
                canLogin = loginState.email.text.isNotEmpty() && loginState.password.text.isNotEmpty()
            )
        )
    }

    private fun isEmailValid(email: String): Boolean {
        // Trimming here matches the trim in login, so surrounding spaces do not fail validation.
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }
}
