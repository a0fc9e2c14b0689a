/*
 * Renders the login card: a heading, an email field with an error line, a password field with a
 * forgot-password link, and a login button. Every value shown comes from LoginState, and every
 * user input goes back up as a LoginAction through the single onAction callback. The form holds no
 * state of its own, so the caller must apply each action and pass the new state back in before a
 * keystroke appears. The private EmailField and PasswordField helpers take plain strings and
 * lambdas rather than LoginState.
 */
package com.evmedex.mhf.features.onboarding.presentation.login.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFOutlinedTextField
import com.evmedex.mhf.designsystem.components.MHFTextButton
import com.evmedex.mhf.designsystem.components.MHFTextFieldType
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.onboarding.presentation.login.LoginAction
import com.evmedex.mhf.features.onboarding.presentation.login.LoginState

@Composable
fun LoginForm(
    state: LoginState,
    onAction: (LoginAction) -> Unit,
) {
    // The controller can be null when no software keyboard is available, which is why it is called
    // with a safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current

    Card(
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
        colors = CardDefaults.cardColors(
            containerColor = MHFTheme.colors.grey.greyLight
        )
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading and the button both read R.string.login, so changing that resource
            // changes both labels.
            Text(
                text = stringResource(R.string.login),
                color = Color.Black,
                style = MHFTheme.typography.heading.h3
            )
            Spacer(
                modifier = Modifier
                    .height(18.dp)
            )
//email
            EmailField(
                email = state.email.text.toString(),
                isEmailValid = state.isEmailValid,
                onEmailChanged = {
                    onAction(
                        LoginAction.OnEmailChanged(TextFieldState(it))
                    )
                }
            )
            Spacer(
                modifier = Modifier
                    .height(18.dp)
            )

//password
            PasswordField(
                password = state.password.text.toString(),
                onPasswordChanged = { onAction(LoginAction.OnPasswordChanged(TextFieldState(it))) },
                onForgetPasswordClick = { onAction(LoginAction.OnForgetPasswordClick) }
            )

            Spacer(
                modifier = Modifier
                    .height(18.dp)
            )

//button
            MHFButton(
                text = stringResource(R.string.login),
                onClick = {
                    if (state.isLoggingIn.not()) {
                        // Clicks are dropped while state.isLoggingIn is true, so at most one
                        // OnLoginClick is sent per attempt whatever MHFButton does with clicks
                        // during isLoading. The button is also disabled unless state.canLogin is
                        // true.
                        keyboardController?.hide()
                        // The keyboard is hidden before the action is sent, so it is gone by the
                        // time the caller starts handling the login.
                        onAction(LoginAction.OnLoginClick)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.canLogin,
                isLoading = state.isLoggingIn,
                containerColor = MHFTheme.colors.blue.main,
                contentColor = Color.White,
                disabledContainerColor = MHFTheme.colors.grey.greyMedium,
                disabledContentColor = Color.Black
            )
        }
    }
}

/**
 * With isEmailValid set to true the preview shows no email error text, and the other LoginState
 * fields keep their defaults.
 */
@Preview
@Composable
fun LoginFormPreview() {
    LoginForm(
        state = com.evmedex.mhf.features.onboarding.presentation.login.LoginState(
            email = TextFieldState("test@example.com"),
            password = TextFieldState("password"),
            isEmailValid = true
        ),
        onAction = {}
    )
}

/**
 * Its children go straight into the caller's Column, so the label, field and optional error stack
 * vertically there. Each edit arrives as a String, which LoginForm wraps in a new TextFieldState
 * before sending it.
 */
@Composable
private fun EmailField(
    email: String,
    isEmailValid: Boolean?,
    onEmailChanged: (String) -> Unit,
) {
    Text(
        text = stringResource(R.string.email),
        color = Color.Black,
        style = MHFTheme.typography.body.large.bold
    )
    Spacer(modifier = Modifier.height(9.dp))
    MHFOutlinedTextField(
        value = email,
        modifier = Modifier.fillMaxWidth(),
        onValueChange = onEmailChanged,
        textColor = Color.Black
    )

    // isEmailValid has three states. Only false shows the error, so null (for example before any
    // check) shows nothing, just as true does.
    if (isEmailValid == false) {
        Text(
            text = stringResource(R.string.enter_valid_email),
            style = MHFTheme.typography.body.medium.regular.copy(
                color = MHFTheme.colors.status.error
            )
        )
    }
}

@Composable
private fun PasswordField(
    password: String,
    onPasswordChanged: (String) -> Unit,
    onForgetPasswordClick: () -> Unit,
) {
    // The row places the password label and the forgot-password button on one line, centred
    // vertically.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) makes the label take all the width the button leaves, which pushes the button
        // to the end of the row.
        Text(
            text = stringResource(R.string.password),
            modifier = Modifier.weight(1f),
            color = Color.Black,
            style = MHFTheme.typography.body.medium.bold
        )

        MHFTextButton(
            text = stringResource(R.string.forgot_password),
            contentColor = MHFTheme.colors.blue.accent,
            onClick = onForgetPasswordClick
        )
    }

    // Unlike the email field there is no spacer above this field and no error text below it.
    // Password problems can only show through the button state.
    MHFOutlinedTextField(
        value = password,
        modifier = Modifier.fillMaxWidth(),
        type = MHFTextFieldType.Password,
        onValueChange = onPasswordChanged,
        textColor = Color.Black
    )
}
