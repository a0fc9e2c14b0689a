/*
 * Runs a multi-step registration flow: activation code check, age and clinical study questions,
 * then account creation with email, password and consent, and finally submission. All screen state
 * is one Compose state holding an immutable RegisterState, replaced through copy on every change,
 * while one-off outcomes such as disclaimers and the registration result go out through a Channel
 * read as a Flow. onAction is the only public entry point and routes form edits, continue and back
 * clicks, dialog dismissals and the register click. The two page counters are views onto the
 * state, so changing them rewrites the state. Registration succeeds only when both the register
 * call and the user details fetch succeed.
 */
package com.evmedex.mhf.features.onboarding.presentation.register

import android.util.Patterns
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.usecases.GetUserDetailsUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.onboarding.domain.models.enums.UserAgeGroup
import com.evmedex.mhf.features.onboarding.domain.usecase.CheckActivationCodeUseCase
import com.evmedex.mhf.features.onboarding.domain.usecase.CheckUserAgeRangeUseCase
import com.evmedex.mhf.features.onboarding.domain.usecase.RegisterUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the four use cases. The only state kept outside RegisterState is userAgeGroup,
 * which carries the result of validateAge over to the disclaimer dismissal.
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val checkUserAgeRangeUseCase: CheckUserAgeRangeUseCase,
    private val registerUserUseCase: RegisterUserUseCase,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val checkActivationCodeUseCase: CheckActivationCodeUseCase,
) : ViewModel() {

    /**
     * Every write below reads registerState afresh before copying. Two writes in a row in one
     * branch therefore build on each other rather than discarding the first.
     */
    private val _registerState = mutableStateOf(RegisterState())
    /**
     * Returns the current snapshot. Inside a coroutine, reading it after a suspension sees any
     * writes made in the meantime.
     */
    val registerState get() = _registerState.value

    /**
     * The default Channel has no buffer, so send suspends until a collector takes the event. Each
     * event reaches only one collector.
     */
    private val _eventChannel = Channel<RegisterEvent>()
    val events: Flow<RegisterEvent> = _eventChannel.receiveAsFlow()

    /**
     * Set only by validateAge and read on dialog dismissal. It stays null until an age in range
     * has been checked.
     */
    private var userAgeGroup: UserAgeGroup? = null

    /**
     * The getter ignores the backing field and reads the state, so the state is the source of
     * truth, and ++ and -- both go through the setter. Landing on page 0, for example after a back
     * click or an "email" server error, reruns checkForm so that canContinue matches the current
     * fields.
     */
    private var registerAccountCurrentPage: Int = 0
        get() = registerState.registerAccountCurrentPage
        set(value) {
            field = value
            _registerState.value = registerState.copy(registerAccountCurrentPage = value)
            if (value == 0) checkForm()
        }

    /**
     * Same pattern as the account page, but changing this page triggers no form recheck.
     */
    private var registerActivationCurrentPage: Int = 0
        get() = registerState.registerActivationCurrentPage
        set(value) {
            field = value
            _registerState.value = registerState.copy(registerActivationCurrentPage = value)
        }


    fun onAction(action: RegisterAction) {
        when (action) {
            is RegisterAction.OnFormChange -> {
                when (action.field) {
                    AccountFormField.ACTIVATION_CODE -> {
                        // isValidate separates submitting the code, which asks the server, from
                        // typing it, which only stores it and clears any earlier verdict.
                        if (action.isValidate) {
                            // isCodeValid goes back to null before the request, so the screen
                            // shows neither verdict while loading.
                            _registerState.value = registerState.copy(
                                isCodeValid = null,
                                isLoading = true
                            )
                            viewModelScope.launch {
                                when (
                                    val result = checkActivationCodeUseCase(action.value)
                                ) {
                                    is Result.Success, Result.SuccessEmpty -> {
                                        _registerState.value = registerState.copy(
                                            registerData = registerState.registerData.copy(activationCode = action.value),
                                            currentStep = RegisterStep.CREATION,
                                            isCodeValid = true,
                                            isLoading = false,
                                            canContinue = false
                                        )
                                    }

                                    is Result.Error -> {
                                        // On a rejected code the step stays the same and only the
                                        // verdict and loading flags change.
                                        _registerState.value = registerState.copy(
                                            isCodeValid = false,
                                            isLoading = false,
                                            canContinue = false
                                        )
                                    }
                                }
                            }
                        } else {
                            _registerState.value = registerState.copy(
                                registerData = registerState.registerData.copy(activationCode = action.value),
                                isCodeValid = null,
                                canContinue = false
                            )
                        }
                    }

                    AccountFormField.AGE -> {
                        // Clears any earlier age error while the user edits. The second when below
                        // then recomputes canContinue through checkAgeForm.
                        _registerState.value = registerState.copy(
                            registerData = registerState.registerData.copy(age = action.value),
                            isAgeValid = null
                        )
                    }

                    AccountFormField.CLINICAL_STUDY -> {
                        // String.toBoolean gives true only for "true" in any letter case and false
                        // for anything else. Any answer allows continuing.
                        _registerState.value = registerState.copy(
                            registerData = registerState.registerData.copy(isClinicalTrial = action.value.toBoolean()),
                            canContinue = true
                        )
                    }

                    AccountFormField.EMAIL -> {
                        _registerState.value = registerState.copy(
                            registerData = registerState.registerData.copy(email = action.value),
                            isEmailTaken = null,
                            isEmailValid = null
                        )
                    }

                    // The confirmation depends on the password, so both validity flags are cleared
                    // together.
                    AccountFormField.PASSWORD -> {
                        _registerState.value = registerState.copy(
                            registerData = registerState.registerData.copy(password = action.value),
                            isPasswordValid = null,
                            isConfirmPasswordValid = null
                        )
                    }

                    AccountFormField.CONFIRM_PASSWORD -> {
                        _registerState.value = registerState.copy(
                            registerData = registerState.registerData.copy(confirmPassword = action.value)
                        )
                    }
                }
                // This runs after the first when has stored the new value, so the checks see it.
                // Activation code and clinical study edits trigger no check here.
                when (action.field) {
                    AccountFormField.AGE -> checkAgeForm()
                    AccountFormField.EMAIL,
                    AccountFormField.PASSWORD,
                    AccountFormField.CONFIRM_PASSWORD -> checkForm()

                    else -> Unit.let {}
                }
            }

            is RegisterAction.AccountActivation -> {
                when (action) {
                    is RegisterAction.AccountActivation.OnContinueClick -> {
                        when (registerActivationCurrentPage) {
                            // Page 0 is the age question, page 1 the clinical trial question and
                            // page 2 a page shown only to trial participants.
                            0 -> validateAge(
                                age = registerState.registerData.age.toInt()
                            )

                            1 -> {
                                // Handle Clinical Study Participant question response:
                                if (registerState.registerData.isClinicalTrial == true) {
                                    // Trial participants get the extra page 2. Everyone else goes
                                    // straight to the CREATION step.
                                    registerActivationCurrentPage++
                                    _registerState.value = registerState.copy(
                                        canContinue = false
                                    )
                                } else {
                                    _registerState.value = registerState.copy(
                                        currentStep = RegisterStep.CREATION,
                                        canContinue = false
                                    )
                                }

                            }

                            2 -> {
                                _registerState.value = registerState.copy(
                                    currentStep = RegisterStep.CREATION,
                                    canContinue = false
                                )
                            }
                        }
                    }

                    is RegisterAction.AccountActivation.OnBackClick -> Unit

                    is RegisterAction.AccountActivation.OnDialogDismiss -> {
                        // Adults already advanced inside validateAge. Minors advance only when
                        // their disclaimer is dismissed, while kids, and a null group, stay on
                        // page 0.
                        if (userAgeGroup == UserAgeGroup.MINOR) {
                            registerActivationCurrentPage++
                            _registerState.value = registerState.copy(
                                canContinue = false
                            )
                        }
                    }
                }
            }

            is RegisterAction.AccountCreation -> {
                when (action) {
                    is RegisterAction.AccountCreation.OnBackClick -> {
                        // Back steps down only from pages 1 and 2; page 0 ignores it. Reaching
                        // page 0 triggers checkForm through the setter.
                        when (registerAccountCurrentPage) {
                            1 -> {
                                registerAccountCurrentPage--
                            }

                            2 -> {
                                registerAccountCurrentPage--
                            }
                        }
                    }

                    is RegisterAction.AccountCreation.OnContinueClick -> {
                        when (registerAccountCurrentPage) {
                            0 -> {
                                // Email format and password strength are checked only here, on
                                // continue. On failure both flags are written so the screen can
                                // show the errors, and the page does not change.
                                val isEmailValid = isEmailValid(registerState.registerData.email)
                                val isPasswordValid =
                                    isPasswordValid(registerState.registerData.password)

                                if (isEmailValid && isPasswordValid) {
                                    // Going from page 0 to 1 sets canContinue to false, and going
                                    // from 1 to 2 sets it to true. Page 1 therefore has to be
                                    // enabled by another action, such as OnConsentScrollFinished.
                                    registerAccountCurrentPage++
                                    _registerState.value =
                                        registerState.copy(canContinue = false)
                                } else {
                                    _registerState.value = registerState.copy(
                                        isEmailValid = isEmailValid,
                                        isPasswordValid = isPasswordValid
                                    )
                                }
                            }

                            1 -> {
                                registerAccountCurrentPage++
                                _registerState.value =
                                    registerState.copy(canContinue = true)
                            }
                        }
                    }

                    is RegisterAction.AccountCreation.OnRegisterClick -> {
                        // isLoading is set before the call and cleared either in handleUserDetails
                        // or in the error branch.
                        viewModelScope.launch {
                            _registerState.value =
                                registerState.copy(isLoading = true)

                            val userData = registerState.registerData.toUserRegister()
                            when (val result = registerUserUseCase(userData)) {
                                is Result.Success, Result.SuccessEmpty -> {
                                    // A successful register call is not reported yet:
                                    // handleUserDetails must also succeed.
                                    handleUserDetails()
                                }

                                is Result.Error -> {
                                    _registerState.value =
                                        registerState.copy(isLoading = false)

                                    // The server message is matched by substring, in this order. A
                                    // message containing both "email" and "activation_code" goes
                                    // to the email branch, and a null message becomes empty and
                                    // falls to the generic error.
                                    when {
                                        result.message.orEmpty().contains("email") -> {
                                            _registerState.value =
                                                registerState.copy(
                                                    isEmailTaken = true,
                                                    canContinue = false
                                                )
                                            // Setting page 0 runs checkForm, which recomputes
                                            // canContinue from the fields and can replace the
                                            // false written just above.
                                            registerAccountCurrentPage = 0
                                        }

                                        result.message.orEmpty().contains("activation_code") -> {
                                            _registerState.value =
                                                registerState.copy(
                                                    isCodeValid = false,
                                                    canContinue = false
                                                )
                                            // Returns to account page 1 with the code marked
                                            // invalid.
                                            registerAccountCurrentPage = 1
                                        }

                                        else -> {
                                            sendEvent(RegisterEvent.OnRegistrationError)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is RegisterAction.AccountCreation.OnConsentScrollFinished -> {
                        // Reaching the end of the consent text is what enables continuing.
                        _registerState.value =
                            registerState.copy(canContinue = true)
                    }

                    is RegisterAction.OnFormChange -> Unit
                }
            }
        }
    }

    /**
     * Only Result.Success counts. SuccessEmpty, like Error, clears loading and emits
     * OnRegistrationError.
     */
    private suspend fun handleUserDetails() {
        when (getUserDetailsUseCase()) {
            is Result.Success -> {
                _registerState.value =
                    registerState.copy(isLoading = false)
                sendEvent(RegisterEvent.OnRegistrationSuccess)
            }

            else -> {
                _registerState.value =
                    registerState.copy(isLoading = false)
                sendEvent(RegisterEvent.OnRegistrationError)
            }
        }
    }

    /**
     * canContinue needs a non-empty age and activation page 0. For example, "" gives false, and
     * "25" on page 0 gives true.
     */
    private fun checkAgeForm() {
        viewModelScope.launch {
            _registerState.value =
                registerState.copy(
                    canContinue =
                        registerState.registerData.age.isNotEmpty() && registerActivationCurrentPage == 0
                )
        }
    }

    /**
     * The range is inclusive, so 0 and 120 pass and 121 fails. A failing age only sets isAgeValid
     * to false; no event is sent and the page stays.
     */
    private fun validateAge(age: Int) {
        val isAgeValid = age in 0..120
        _registerState.value = registerState.copy(isAgeValid = isAgeValid)

        if (isAgeValid) {
            // The use case receives the age parsed again from the stored text, which is the same
            // value passed in as age.
            userAgeGroup = checkUserAgeRangeUseCase(registerState.registerData.age.toInt())

            userAgeGroup?.let {
                when (it) {
                    UserAgeGroup.ADULT -> {
                        // Adults skip the disclaimer and move straight to the clinical trial page.
                        registerActivationCurrentPage++
                        _registerState.value = registerState.copy(canContinue = false)
                    }

                    UserAgeGroup.MINOR -> sendEvent(RegisterEvent.ShowMinorDisclaimer)
                    UserAgeGroup.KIDS -> sendEvent(RegisterEvent.ShowKidsDisclaimer)
                }
            }
        }
    }

    private fun checkForm() {
        viewModelScope.launch {
            // The password is matched literally, so regex characters in it are not interpreted
            _registerState.value = registerState.copy(
                isConfirmPasswordValid = Regex.fromLiteral(registerState.registerData.password).matches(
                    registerState.registerData.confirmPassword
                )
            )

            // Empty password and empty confirmation count as matching, so a non-empty email alone
            // enables continue. Password strength is enforced later by isPasswordValid on
            // continue.
            _registerState.value = registerState.copy(
                canContinue = registerState.registerData.email.isNotEmpty()
                        && registerState.isConfirmPasswordValid == true
            )
        }
    }

    /**
     * Launching lets non-suspending callers emit. The launched coroutine waits until a collector
     * receives the event.
     */
    private fun sendEvent(event: RegisterEvent) {
        viewModelScope.launch {
            _eventChannel.send(event)
        }
    }

    /**
     * The password needs at least 8 characters, drawn only from letters, digits and @$!%*#?&, with
     * at least one uppercase letter, one lowercase letter, one digit and one of those symbols. For
     * example, "Passw0rd!" passes, "Password1" fails for lacking a symbol, and "Pass w0rd!" fails
     * because of the space.
     */
    private fun isPasswordValid(password: String): Boolean =
        password.length >= 8 && Regex("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)(?=.*[@\$!%*#?&])[A-Za-z\\d@\$!%*#?&]{8,}\$")
            .matches(password)

    /**
     * Surrounding whitespace is ignored for validation only; the stored email keeps it.
     */
    private fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }
}
