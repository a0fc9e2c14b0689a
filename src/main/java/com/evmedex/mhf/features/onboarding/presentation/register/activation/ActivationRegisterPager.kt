/*
 * Shows the account-activation step of registration as a swipeable three-page flow under a top bar
 * with a page indicator and above a Continue button. The composable holds no state of its own: it
 * reads RegisterState, renders the pager from a PagerState supplied by the caller, and reports
 * back and continue taps as RegisterAction.AccountActivation events through onAction.
 */
package com.evmedex.mhf.features.onboarding.presentation.register.activation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFTopBarWithPagerIndicator
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterAction
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterState

/**
 * The indicator's page count comes from pagerState, but its highlighted page comes from
 * state.registerActivationCurrentPage, so the two are tracked separately.
 */
@Composable
fun ActivationRegisterPager(
    onAction: (RegisterAction) -> Unit,
    state: RegisterState,
    pagerState: PagerState,
) {
    Scaffold(
        topBar = {
            MHFTopBarWithPagerIndicator(
                onPreviousButtonClick = {
                    onAction(RegisterAction.AccountActivation.OnBackClick)
                },
                totalPages = pagerState.pageCount,
                currentPage = state.registerActivationCurrentPage,
                )
        },
        containerColor = Color.White,
    ) { paddingValues ->

        Column(modifier = Modifier.padding(paddingValues)) {
            // weight(1f) gives the pager all height left over after the button, which keeps the
            // button pinned to the bottom.
            Column(modifier = Modifier.fillMaxSize().weight(1f)) {
                HorizontalPager(
                    state = pagerState,
                ) { page ->
                    when (page) {
                        // Page indices map by position, so 0 is AgeScreen, 1 is
                        // ClinicalStudyScreen and 2 is CodeActivationScreen; an index of 3 or more
                        // has no branch and draws an empty page.
                        0 -> AgeScreen(state, onAction)

                        1 -> ClinicalStudyScreen(state, onAction)

                        2 -> CodeActivationScreen(state, onAction)
                    }
                }
            }
            // A tap here only sends OnContinueClick; nothing in this composable scrolls the pager.
            MHFButton(
                text = stringResource(R.string.continue_button),
                onClick = { onAction(RegisterAction.AccountActivation.OnContinueClick) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 32.dp),
                enabled = state.canContinue,

                containerColor = MHFTheme.color.blue.main,
                contentColor = Color.White,

                disabledContainerColor = MHFTheme.color.grey.greyMedium,
                disabledContentColor = Color.Black,
            )
        }
    }
}

@Composable
@Preview
fun RegisterPagerPreview() {
    // The page count of 3 matches the three branches in the pager's when block.
    ActivationRegisterPager(onAction = {}, state = RegisterState(), pagerState = rememberPagerState(0) { 3 })
}
