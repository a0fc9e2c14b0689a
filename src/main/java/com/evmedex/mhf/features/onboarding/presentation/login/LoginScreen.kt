/*
 * Builds the login screen in Compose. LoginScreenRoot connects a Hilt-provided LoginViewModel to
 * the stateless LoginScreen, which draws a full-screen background image, a logo, the LoginForm, a
 * register button and a snackbar host. User actions flow up through onAction: register and
 * forgot-password clicks first call their navigation callbacks, and then every action is passed to
 * the view model. One-off events come back from viewModel.events: errors become snackbar messages,
 * and a success calls onLoginSuccess with the event's isVerified flag. The root creates the
 * SnackbarHostState and hands it to the screen, so the event handler and the layout share one
 * host.
 */
package com.evmedex.mhf.features.onboarding.presentation.login

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFOutlinedButton
import com.evmedex.mhf.designsystem.utils.ObserveAsEvents
import com.evmedex.mhf.features.onboarding.presentation.login.component.LoginForm
import kotlinx.coroutines.launch

@Composable
fun LoginScreenRoot(
    viewModel: LoginViewModel = hiltViewModel(),
    onLoginSuccess: (Boolean) -> Unit,
    onSignUpClick: () -> Unit,
    onNavigateToForgot: () -> Unit,
) {

    // Remembered so the same host survives recomposition, because a fresh host would lose the
    // snackbar that is being shown.
    val snackBarHostState =
        remember {
            SnackbarHostState()
        }
    val context = LocalContext.current
    // showSnackbar suspends, so error events launch it in this composition-bound scope instead of
    // calling it directly from the event callback.
    val scope = rememberCoroutineScope()

    ObserveAsEvents(viewModel.events) { event ->
        when (event) {
            is LoginEvent.Error -> {
                scope.launch {
                    // The error is turned into text with the current context before it is shown.
                    snackBarHostState.showSnackbar(event.error.asString(context))
                }
            }

            is LoginEvent.LoginSuccess -> {
                onLoginSuccess(event.isVerified)
            }
        }
    }

    // rememberUpdatedState keeps the latest version of this lambda, so it calls the current
    // onSignUpClick and onNavigateToForgot callbacks. Navigation runs before the view model sees
    // the action, and every action, including those two, still reaches onAction.
    val latestOnAction by rememberUpdatedState { action: LoginAction ->
        when (action) {
            is LoginAction.OnRegisterClick -> onSignUpClick()
            is LoginAction.OnForgetPasswordClick -> onNavigateToForgot()
            else -> Unit
        }
        viewModel.onAction(action)
    }
    LoginScreen(
        snackBarHostState = snackBarHostState,
        state = viewModel.loginState,
        onAction = latestOnAction
    )
}

@Composable
fun LoginScreen(
    snackBarHostState: SnackbarHostState,
    state: LoginState,
    onAction: (LoginAction) -> Unit
) {
    // Children stack in order: the image is at the bottom, the column sits above it, and the
    // snackbar host is drawn last, on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.splash),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop // Riempie, ritaglia eventuale overflow
        )

        // SpaceEvenly spreads the logo, form, spacers and button over the height. The trailing
        // 140dp spacer keeps the button clear of the snackbar area near the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 15.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The white tint recolours the whole logo drawable to white.
            Icon(
                painter = painterResource(id = R.drawable.myhealthfriend_logo_bianco),
                contentDescription = stringResource(R.string.logo_content_description),
                modifier = Modifier
                    .size(120.dp)
                    .clip(CircleShape),
                tint = Color.White,
            )

            LoginForm(state, onAction)
            Spacer(modifier = Modifier.height(18.dp))
            MHFOutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                text = stringResource(R.string.register_new_user),
                textColor = Color.White,
                borderColor = Color.White,
                onClick = { onAction(LoginAction.OnRegisterClick) },
                containerColor = Color.Transparent,
            )
            Spacer(Modifier.height(140.dp))
        }
        // Aligned to the bottom centre with 100dp of padding, so messages appear above the
        // screen's lower edge.
        SnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 100.dp)
        )
    }
}

/**
 * The preview uses a default LoginState and a no-op action handler, so it renders without a view
 * model.
 */
@PreviewScreenSizes
@Composable
fun LoginScreenPreview() {
    val state = LoginState()
    val snackBarHostState =
        remember {
            SnackbarHostState()
        }

    LoginScreen(
        snackBarHostState = snackBarHostState,
        state = state,
        onAction = {}
    )
}
