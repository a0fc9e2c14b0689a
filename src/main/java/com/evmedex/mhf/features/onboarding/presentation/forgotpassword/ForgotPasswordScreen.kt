/*
 * Builds a two-step password reset screen in Compose: the user first enters an email and asks for
 * a code, then enters a five-character code, a new password and its confirmation.
 * ForgotPasswordScreenRoot wires a ForgotPasswordViewModel to the UI. It collects uiState,
 * forwards every user action to viewModel.onAction, and turns one-off items from viewModel.events
 * into local flags that open information dialogs. ForgotPasswordScreen keeps no state of its own.
 * It draws only from ForgotPasswordState and reports input through onAction, so each typed
 * character returns to the screen only after the view model updates the state. The
 * state.isEmailSend flag decides which step is shown.
 */
package com.evmedex.mhf.features.onboarding.presentation.forgotpassword

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.components.MHFH4Text
import com.evmedex.mhf.designsystem.components.MHFOtpTextView
import com.evmedex.mhf.designsystem.components.MHFOutlinedTextField
import com.evmedex.mhf.designsystem.components.MHFTextFieldType
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.components.OtpViewState
import com.evmedex.mhf.designsystem.components.PasswordComplexityBar
import com.evmedex.mhf.designsystem.components.PasswordCriteria
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.designsystem.utils.ObserveAsEvents

@Composable
fun ForgotPasswordScreenRoot(
    viewModel: ForgotPasswordViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The
    // returned State triggers recomposition whenever the view model emits a new
    // ForgotPasswordState.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // These dialog flags live in the composable, not in the view model, and use remember rather
    // than rememberSaveable. An open dialog is therefore not restored after the activity is
    // recreated.
    var isShowEmailSendDisclaimerDialog by remember { mutableStateOf(false) }
    var isShowResetPasswordSuccessDisclaimerDialog by remember { mutableStateOf(false) }

    ForgotPasswordScreen(
        state = uiState,
        onAction = { action ->
            if (action is ForgotPasswordAction.OnBackClick) {
                // Navigation runs first, and the same OnBackClick is still forwarded to the view
                // model below. Both the caller and the view model therefore see the back press.
                onBack()
            }
            viewModel.onAction(action)
        }
    )
    // Each event only sets a flag to true. The flags go back to false only through the dialogs'
    // onDismiss callbacks below.
    ObserveAsEvents(flow = viewModel.events) { event ->
        when (event) {
            is ForgotPasswordEvent.EmailSend -> isShowEmailSendDisclaimerDialog = true
            is ForgotPasswordEvent.ResetPasswordSuccess -> isShowResetPasswordSuccessDisclaimerDialog = true
        }
    }

    if (isShowEmailSendDisclaimerDialog) {
        // The flag here is cleared only through onDismiss. After closing this dialog, the user
        // stays on the screen to continue with the code step that isEmailSend now shows.
        MHFDialog(
            messageStyle = MHFTheme.typography.heading.h2,
            title = stringResource(R.string.information),
            message = stringResource(R.string.forgot_password_info),
            confirmButtonText = stringResource(R.string.compris),
            onDismiss = {
                isShowEmailSendDisclaimerDialog = false
            },
            onConfirm = {

            }
        )
    }

    if (isShowResetPasswordSuccessDisclaimerDialog) {
        // Confirming this dialog leaves the screen through onBack. Dismissing it only hides the
        // dialog.
        MHFDialog(
            messageStyle = MHFTheme.typography.heading.h2,
            title = stringResource(R.string.information),
            message = stringResource(R.string.forgot_password_info_success),
            confirmButtonText = stringResource(R.string.compris),
            onDismiss = {
                isShowResetPasswordSuccessDisclaimerDialog = false
            },
            onConfirm = {
                onBack()
            }
        )
    }

}


@Composable
fun ForgotPasswordScreen(
    state: ForgotPasswordState,
    onAction: (ForgotPasswordAction) -> Unit,
) {
    // The criteria are rebuilt on every recomposition and are used only to drive
    // PasswordComplexityBar. The error text further down depends on state.isPasswordValid from the
    // view model, not on this list. For example, "Password1" meets the length (nine characters),
    // uppercase, lowercase and digit patterns. How each regex is applied is up to
    // PasswordComplexityBar.
    val passwordCriteria = listOf(
        PasswordCriteria(
            text = stringResource(R.string.password_criteria_length),
            regex = Regex(".{8,}"),
            description = stringResource(R.string.password_criteria_length_desc)
        ),
        PasswordCriteria(
            text = stringResource(R.string.password_criteria_uppercase),
            regex = Regex(".*[A-Z].*"),
            description = stringResource(R.string.password_criteria_uppercase_desc)
        ),
        PasswordCriteria(
            text = stringResource(R.string.password_criteria_lowercase),
            regex = Regex(".*[a-z].*"),
            description = stringResource(R.string.password_criteria_lowercase_desc)
        ),
        PasswordCriteria(
            text = stringResource(R.string.password_criteria_number),
            regex = Regex(".*\\d.*"),
            description = stringResource(R.string.password_criteria_number_desc)
        ),
        PasswordCriteria(
            text = stringResource(R.string.password_criteria_special),
            regex = Regex("(?=.*[@\\\$!%*#?&])"),
            description = stringResource(R.string.password_criteria_special_desc)
        )
    )

    // The top bar's back arrow sends OnBackClick, which the root composable turns into onBack and
    // also forwards to the view model.
    Scaffold(
        topBar = {
            MHFTopBar(
                type = MHFTopBarType.SCREEN,
                title = stringResource(R.string.forgot_password),
                onBackClick = {
                    onAction(ForgotPasswordAction.OnBackClick)
                },
                backgroundColor = MHFTheme.color.blue.main
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // padding(paddingValues) is applied after verticalScroll, so the Scaffold inset is
            // part of the scrolled content rather than a fixed margin.
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.forgot_password_desc),
                style = MHFTheme.typography.body.large.bold.copy(color = MHFTheme.color.black)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // --- Email Section ---
            MHFH4Text(
                text = stringResource(R.string.email),
                color = MHFTheme.color.black
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The field is disabled once the code has been requested, so the email cannot change
            // during the second step.
            MHFOutlinedTextField(
                value = state.email,
                onValueChange = {
                    onAction(ForgotPasswordAction.OnEmailChanged(it))
                },
                type = MHFTextFieldType.Email,
                enabled = !state.isEmailSend,
                shape = RoundedCornerShape(8.dp),
                borderWidth = 1.dp,
                modifier = Modifier.fillMaxWidth(),
                imeAction = ImeAction.Next,
                textColor = MHFTheme.color.black,
            )

            // The error appears only when the value is exactly false. A null value, if the state
            // type allows one, shows nothing, which avoids an error before any check has run.
            if (state.isEmailValid == false) {
                Text(
                    text = stringResource(R.string.enter_valid_email),
                    style = MHFTheme.typography.body.medium.regular.copy(color = MHFTheme.color.status.error)
                )
            }

            Spacer(Modifier.height(16.dp))

            // --- Conditional Fields (After Email Send) ---
            if (state.isEmailSend) {

                // OTP Field
                MHFH4Text(
                    text = stringResource(R.string.enter_mfa_code),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = MHFTheme.color.black
                )
                // This view is not given a value from state: it keeps its own text and reports
                // each change through OnOTPChange. hideOTP masks the entered characters. Its
                // length of 5 fixes how many characters the user can enter.
                MHFOtpTextView(
                    otpState = OtpViewState.NORMAL,
                    length = 5,
                    hideOTP = true,
                    onOtpTextChange = {
                        onAction(ForgotPasswordAction.OnOTPChange(it))
                    },
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Password Field
                MHFH4Text(
                    text = stringResource(R.string.create_password),
                    color = MHFTheme.color.black
                )

                Spacer(modifier = Modifier.height(8.dp))

                MHFOutlinedTextField(
                    value = state.password,
                    onValueChange = {
                        onAction(ForgotPasswordAction.OnPassword(it))
                    },
                    type = MHFTextFieldType.Password,
                    placeholder = stringResource(R.string.at_least_8_characters),
                    shape = RoundedCornerShape(8.dp),
                    borderWidth = 1.dp,
                    modifier = Modifier.fillMaxWidth(),
                    textColor = Color.Black,
                    imeAction = ImeAction.Next
                )

                // The bar reads the same state.password shown in the field above, so it refreshes
                // on every keystroke that the view model accepts.
                PasswordComplexityBar(
                    password = state.password,
                    criteria = passwordCriteria,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                )

                // Like the email check, this appears only on an explicit false from the view
                // model, not while the value is unset.
                if (state.isPasswordValid == false) {
                    Text(
                        text = stringResource(R.string.passwords_must_match_criteria),
                        style = MHFTheme.typography.body.medium.regular.copy(color = MHFTheme.color.status.error)
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Confirm Password Field
                MHFH4Text(
                    text = stringResource(R.string.confirm_password),
                    color = MHFTheme.color.black
                )

                Spacer(modifier = Modifier.height(8.dp))

                // ImeAction.Done marks this as the last field; the earlier fields use Next.
                MHFOutlinedTextField(
                    value = state.confirmPassword,
                    onValueChange = {
                        onAction(ForgotPasswordAction.OnPasswordConfirmation(it))
                    },
                    type = MHFTextFieldType.Password,
                    placeholder = stringResource(R.string.retype_password),
                    shape = RoundedCornerShape(8.dp),
                    borderWidth = 1.dp,
                    modifier = Modifier.fillMaxWidth(),
                    imeAction = ImeAction.Done,
                    textColor = Color.Black,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // This message passes no style, so it is drawn with Text's default style instead
                // of the error colour used by the other messages.
                if (state.isConfirmPasswordValid == false) {
                    Text(
                        text = stringResource(R.string.passwords_must_match)
                    )
                }

            }

            // One button serves both steps. Its label, enabled rule and action all switch on
            // isEmailSend. In the first step (isEmailSend false) it is enabled whatever canSend
            // holds. In the second step it is enabled only when canSend is true. For example,
            // isEmailSend true with canSend false disables it.
            MHFButton(
                modifier = Modifier.fillMaxWidth(),
                text = if (!state.isEmailSend) {
                    stringResource(R.string.send_link)
                } else {
                    stringResource(R.string.send)
                },
                enabled = !state.isEmailSend || state.canSend,
                isLoading = state.isLoading,
                onClick = {
                    if (!state.isEmailSend) {
                        // The first press requests the code. The view model is expected to set
                        // isEmailSend, which reveals the second-step fields and the EmailSend
                        // dialog.
                        onAction(ForgotPasswordAction.OnSendLinkClick)
                    } else {
                        // In the second step the press submits the reset. The view model reads the
                        // code, password and confirmation from the actions it has already
                        // received.
                        onAction(ForgotPasswordAction.OnResetPasswordClick)
                    }
                }
            )
        }
    }
}


/**
 * The preview renders the stateless screen with a default ForgotPasswordState and a no-op
 * onAction. No view model or dialogs are involved, so it shows whichever step the default state
 * selects.
 */
@Preview
@Composable
fun RegisterFinalPreview() {
    MHFTheme {
        ForgotPasswordScreen(
            state = ForgotPasswordState(),
            onAction = {}
        )
    }
}
