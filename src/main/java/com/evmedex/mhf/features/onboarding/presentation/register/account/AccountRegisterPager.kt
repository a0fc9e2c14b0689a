/*
 * Shows a three-step account registration flow as a horizontal pager: an account form, then the
 * privacy policy, then the terms of use. The caller owns the pager state and the RegisterState.
 * The top bar title and the bottom bar's page position come from state.registerAccountCurrentPage,
 * while the page count comes from the pager. Every user input goes back up through onAction as a
 * RegisterAction.
 */
package com.evmedex.mhf.features.onboarding.presentation.register.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.evmedex.common.domain.models.ConsentType
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.ConsentScreen
import com.evmedex.mhf.designsystem.components.MHFBottomBarPager
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterAction
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterState

@Composable
fun AccountRegisterPager(
    onAction: (RegisterAction) -> Unit,
    state: RegisterState,
    pagerState: PagerState,
) {

    // Starts at -1, which maps to an empty title until the effect below copies the page index in
    // after the first composition.
    var pageTitleIndex by remember {
        mutableStateOf(-1)
    }
    // Re-runs whenever the state's page changes, so the title follows RegisterState rather than
    // the pager's swipe position.
    LaunchedEffect(state.registerAccountCurrentPage) {
        pageTitleIndex = state.registerAccountCurrentPage
    }

    Scaffold(
        topBar = {
            MHFTopBar(
                title = when (pageTitleIndex) {
                    // Indices 0 to 2 match the three pager pages below; any other value, including
                    // the initial -1, gives an empty title.
                    0 -> stringResource(R.string.create_account)
                    1 -> stringResource(R.string.privacy_policy)
                    2 -> stringResource(R.string.terms_of_use)
                    else -> ""
                },
                type = MHFTopBarType.SCREEN,
                titleColor = MHFTheme.color.blue.main,
            )
        },
        bottomBar = {
            MHFBottomBarPager(
                modifier = Modifier.background(Color.White),
                currentPage = state.registerAccountCurrentPage,
                pageCount = pagerState.pageCount,
                isNextEnabled = state.canContinue,
                isLoading = state.isLoading,
                onBack = {
                    onAction(RegisterAction.AccountCreation.OnBackClick)
                },
                onNext = {
                    // The last page submits the registration instead of advancing
                    if (state.registerAccountCurrentPage < 2) {
                        // Pages 0 and 1 advance through OnContinueClick, which is sent whatever
                        // the loading flag is.
                        onAction(RegisterAction.AccountCreation.OnContinueClick)
                    } else if (!state.isLoading) {
                        // On page 2 a tap while isLoading is true sends nothing, so a request
                        // already in progress is not submitted twice.
                        onAction(RegisterAction.AccountCreation.OnRegisterClick)
                    }
                },
            )
        },
    ) { paddingValues ->


        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .background(MHFTheme.color.grey.greyLight)
                .padding(paddingValues),
        ) { page ->
            when (page) {
                // Only the account form receives the whole state and the action callback.
                0 -> {
                    CreateAccountScreen(
                        state = state,
                        onAction = onAction,
                    )
                }

                // Both consent pages send the same OnConsentScrollFinished action, so the receiver
                // must use the current page to tell which consent was read.
                1 -> {
                    ConsentScreen(
                        consentType = ConsentType.PRIVACY_POLICY,
                        onScrollFinished = { onAction(RegisterAction.AccountCreation.OnConsentScrollFinished) }
                    )
                }

                2 -> {
                    ConsentScreen(
                        consentType = ConsentType.TERMS_OF_USE,
                        onScrollFinished = { onAction(RegisterAction.AccountCreation.OnConsentScrollFinished) }
                    )
                }
            }
        }
    }

}

/**
 * Uses a three-page pager starting on page 0, so the preview shows the account form with the
 * create account title.
 */
@Preview
@Composable
fun RegisterPagerPreview() {
    MHFTheme {
        AccountRegisterPager(
            onAction = {},
            state = RegisterState(
                registerAccountCurrentPage = 0,
            ),
            pagerState = rememberPagerState(
                initialPage = 0,
                pageCount = { 3 }
            ),
        )
    }
}
