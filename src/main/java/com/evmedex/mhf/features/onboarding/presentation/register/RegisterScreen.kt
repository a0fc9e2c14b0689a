/*
 * Runs a two-step registration flow in Compose. A stateful root collects one-off events from a
 * Hilt-provided view model and shows a snackbar or one of two disclaimer dialogs. A stateless
 * screen shows the pager for the current step. User actions go up through one callback: the root
 * handles back itself, then forwards every action to the view model. Page changes go the other
 * way, because the view model's state holds each pager's page index and the screen animates the
 * matching pager to it.
 */
package com.evmedex.mhf.features.onboarding.presentation.register

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.designsystem.utils.ObserveAsEvents
import com.evmedex.mhf.features.onboarding.presentation.register.account.AccountRegisterPager
import com.evmedex.mhf.features.onboarding.presentation.register.activation.ActivationRegisterPager
import kotlinx.coroutines.launch

@Composable
fun RegisterScreenRoot(
    viewModel: RegisterViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onRegistrationSuccess: () -> Unit = {},
    ) {

    // Dialog visibility lives only in this composition: events set these flags and the dialogs'
    // dismiss requests clear them.
    var showKidsDisclaimer by remember { mutableStateOf(false) }
    var showMinorDisclaimer by remember { mutableStateOf(false) }


    val snackBarHostState = remember { SnackbarHostState() }
    val registerState = viewModel.registerState
    val coroutineScope = rememberCoroutineScope()
    val activity = LocalContext.current as? Activity

    // Each event is handled once as it arrives. showSnackbar suspends until the snackbar is gone,
    // so it runs in this composable's coroutine scope.
    ObserveAsEvents(viewModel.events) { event ->

        when (event) {
            is RegisterEvent.OnRegistrationError -> {
                coroutineScope.launch {
                    snackBarHostState.showSnackbar("server error")
                }
            }
            is RegisterEvent.ShowKidsDisclaimer -> { showKidsDisclaimer = true }
            is RegisterEvent.ShowMinorDisclaimer -> {showMinorDisclaimer = true}
            is RegisterEvent.OnRegistrationSuccess -> {
                onRegistrationSuccess()
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if(showKidsDisclaimer){
            // Confirming finishes the host activity when the context is an Activity; dismissing
            // only hides the dialog.
            MHFDialog(
               title = stringResource(R.string.information),
                description = stringResource(R.string.kids_disclaimer_info),
                confirmButtonText = stringResource(R.string.understood),
                onConfirmBtnClick = {
                    activity?.finish()
                } ,
                onDismissRequest = {
                    showKidsDisclaimer = false
                }
            )
        }

        if(showMinorDisclaimer){
            // Confirming sends OnDialogDismiss to the view model; showMinorDisclaimer is cleared
            // only through onDismissRequest.
            MHFDialog(
                title = stringResource(R.string.information),
                description = stringResource(R.string.minor_disclaimer_info),
                confirmButtonText = stringResource(R.string.understood),
                onConfirmBtnClick = {
                    viewModel.onAction(RegisterAction.AccountActivation.OnDialogDismiss)
                } ,
                onDismissRequest = {
                    showMinorDisclaimer = false
                }
            )
        }

        RegisterScreen(
            snackBarHostState = snackBarHostState,
            state = registerState,
            onAction = { action ->
                when (action) {
                    // The caller's onBack runs first, and this action still reaches the view model
                    // like every other one.
                    RegisterAction.AccountActivation.OnBackClick -> {
                        onBack()
                    }

                    else -> {}
                }
                viewModel.onAction(action)
            }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RegisterScreen(
    snackBarHostState: SnackbarHostState,
    state: RegisterState,
    onAction: (RegisterAction) -> Unit
) {
    // The count is three when isClinicalTrial is true and two when it is false or null. The lambda
    // is read again, so the count follows the state.
    val activationPagerState = rememberPagerState(pageCount = { if(state.registerData.isClinicalTrial == true) 3 else 2 })
    val creationPagerState = rememberPagerState(pageCount = { 3 })

    // Keyed on the page index, so each new value restarts the effect. For example, a change from 0
    // to 1 animates the pager to its second page.
    LaunchedEffect(key1 = state.registerActivationCurrentPage) {
        activationPagerState.animateScrollToPage(page = state.registerActivationCurrentPage)
    }

    // Same pattern for the account-creation pager, which always has three pages.
    LaunchedEffect(key1 = state.registerAccountCurrentPage) {
        creationPagerState.animateScrollToPage(page = state.registerAccountCurrentPage)
    }

    // Both pager states are remembered above whatever the step is, so each keeps its page while
    // the other step is on screen.
    when (state.currentStep) {
        RegisterStep.ACTIVATION -> {
            ActivationRegisterPager(
                onAction = onAction,
                state = state,
                pagerState = activationPagerState
            )
        }

        RegisterStep.CREATION -> {
            AccountRegisterPager(
                onAction = onAction,
                state = state,
               pagerState =  creationPagerState
            )
        }

    }
}

/**
 * Uses a default RegisterState and a no-op handler, so it shows whichever step and pages the
 * defaults select.
 */
@Preview
@Composable
fun RegisterScreenPreview() {
    MHFTheme {
        RegisterScreen(
            state = RegisterState(),
            snackBarHostState = SnackbarHostState(),
            onAction = {}
        )
    }
}
