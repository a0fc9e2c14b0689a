/*
 * Shows a card where the user enters a one-time code, and connects it to a view model that Hilt
 * supplies. The root composable listens for one-off events from the view model. It turns a
 * verification-success event into the onValidationSuccess callback, passing four survey and
 * assessment flags. It hands every user action to viewModel.onAction, and also calls onBackClick
 * for the back action. The stateless screen reads only the state it is given: isCodeValid sets the
 * look of the code field, isLoading blocks repeated taps, canClick enables the confirm button and
 * isLoginMfa picks the description text.
 */
package com.evmedex.mhf.features.onboarding.presentation.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFOtpTextView
import com.evmedex.mhf.designsystem.components.MHFOutlinedButton
import com.evmedex.mhf.designsystem.components.OtpViewState
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.designsystem.utils.ObserveAsEvents

@Composable
fun RegisterConfirmationScreenRoot(
    viewModel: RegisterConfirmationViewModel = hiltViewModel(),
    onValidationSuccess: (
        hasCompletedPrimarySurvey: Boolean,
        hasCompletedSecondarySurvey: Boolean,
        hasCompletedInitialAssessment: Boolean,
        hasCompletedSelfAssessment: Boolean
    ) -> Unit,
    onBackClick: () -> Unit = {}
) {
    // The when handles only OnCodeVerificationSuccess, so that is the one event that leaves this
    // screen. The arguments are passed by position, so the event's hasCompletedInitial field
    // becomes the hasCompletedInitialAssessment parameter.
    ObserveAsEvents(flow = viewModel.events) { event ->
        when (event) {
            is RegisterConfirmationEvent.OnCodeVerificationSuccess -> onValidationSuccess(
                event.hasCompletedPrimarySurvey,
                event.hasCompletedSecondarySurvey,
                event.hasCompletedInitial,
                event.hasCompletedSelfAssessment
            )
        }
    }

    // The state is read here and passed down as a plain value, so RegisterConfirmationScreen keeps
    // no state of its own and can be previewed alone.
    val state = viewModel.registerConfirmationState
    // The when only adds a side effect, and viewModel.onAction still runs for every action
    // afterwards. A back click therefore reaches both the caller's onBackClick and the view model,
    // in that order.
    RegisterConfirmationScreen(
        state = state,
        onAction = { action ->
            when (action) {
                is RegisterConfirmationAction.OnBackClick -> onBackClick()
                else -> {}
            }

            viewModel.onAction(action)
        }
    )
}

@Composable
fun RegisterConfirmationScreen(
    state: RegisterConfirmationState,
    onAction: (RegisterConfirmationAction) -> Unit,
) {
    // Box children are drawn in order, so the full-screen image declared first sits behind the
    // centred card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The null contentDescription marks the image as decorative for accessibility services.
        // FillWidth scales it to the screen width, so its height follows the image's aspect ratio.
        Image(
            painter = painterResource(com.evmedex.core.desingsystem.R.drawable.splash),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth

        )
        // Arrangement.Center centres the card vertically, whatever the card's height turns out to
        // be.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                colors = CardDefaults.cardColors(containerColor = MHFTheme.color.white),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // Content of the card
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Header

                    Text(
                        text = stringResource(R.string.authentication),
                        color = MHFTheme.color.black,
                        style = MHFTheme.typography.heading.h2
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Description
                    Text(
                        text = stringResource(if (state.isLoginMfa) R.string.enter_mfa_code else R.string.enter_code_email),
                        color = MHFTheme.color.black,
                        style = MHFTheme.typography.body.medium.medium.copy(textAlign = TextAlign.Start)
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // OTP Field
                    MHFOtpTextView(
                        modifier = Modifier.fillMaxWidth(),
                        length = 5,
                        otpState = when (state.isCodeValid) {
                            // isCodeValid is a nullable Boolean with three cases. Null means no
                            // result yet and gives NORMAL, true gives SUCCESS and false gives
                            // ERROR. For example, after a rejected code the five-character field
                            // shows the error style until the state changes again. Each edit sends
                            // the field's current text as OnCodeChanged.
                            true -> OtpViewState.SUCCESS
                            false -> OtpViewState.ERROR
                            else -> OtpViewState.NORMAL
                        },
                        onOtpTextChange = {
                            onAction(RegisterConfirmationAction.OnCodeChanged(it))
                        })
                    Spacer(modifier = Modifier.height(30.dp))
                    // Confirm Button

                    MHFButton(
                        text = stringResource(R.string.continuer),
                        onClick = {
                            if (!state.isLoading) {
                                // The button's enabled flag follows canClick, not isLoading. This
                                // check is what stops a second validation request while the first
                                // one is still loading.
                                onAction(RegisterConfirmationAction.OnValidateClick)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.canClick,
                        isLoading = state.isLoading,
                        containerColor = MHFTheme.color.blue.main,
                        contentColor = Color.White,
                        disabledContainerColor = MHFTheme.color.grey.greySoft,
                        disabledContentColor = Color.White
                    )

                    Spacer(modifier = Modifier.height(17.dp))
                    // Resend Code Button
                    MHFOutlinedButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.resend_code),
                        borderColor = MHFTheme.color.grey.greyMedium,
                        onClick = {
                            if (!state.isLoading) {
                                // The outlined button takes no enabled flag, so this isLoading
                                // check is the only thing that stops a resend during a request.
                                onAction(RegisterConfirmationAction.OnResendCodeClick)
                            }
                        },
                        borderWidth = 1.dp,
                    )
                    Spacer(modifier = Modifier.height(48.dp))
                    // The centred grey note sits 48 dp below the resend button, at the bottom of
                    // the card.
                    Text(
                        text = stringResource(id = R.string.resend_email_info),
                        style = MHFTheme.typography.body.xSmall.medium.copy(
                            textAlign = TextAlign.Center,
                            color = MHFTheme.color.grey.greyMedium
                        )
                    )
                }
            }
        }
    }
}

/**
 * PreviewLightDark renders this preview twice, once in the light system theme and once in the dark
 * one.
 */
@PreviewLightDark
@Composable
fun RegisterFinalPreview() {
    MHFTheme {
        // With isCodeValid null, isLoading false and isLoginMfa false, the preview shows the
        // neutral code field and the email-code description. The button's enabled look depends on
        // whatever canClick is in this state.
        RegisterConfirmationScreen(
            state = RegisterConfirmationState(
                isCodeValid = null,
                isLoading = false,
                isLoginMfa = false
            ),
            onAction = {}
        )
    }
}
