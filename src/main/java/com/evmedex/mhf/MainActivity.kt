/*
 * Hosts the app's single Compose screen: it locks the screen to portrait, draws edge to edge, and
 * holds the splash screen while MainViewModel checks auth. Once the view model's state is
 * initialized, it builds the navigation graph from that state. Over the graph it layers the
 * capsule, satisfaction, new-content and badge dialogs, each shown while its state field asks for
 * it. Button presses in these dialogs go back to the view model as MainEvents. Notification
 * intents are passed to handleFcmIntent both when the activity is created and when it gets a new
 * intent while running.
 */
package com.evmedex.mhf

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evmedex.common.domain.models.Capsule
import com.evmedex.core.desingsystem.R
import com.evmedex.features.gamification.presentation.components.DailyChallengeSuccessDialog
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.navigation.BilanRoute
import com.evmedex.mhf.navigation.NavigationRoot
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Scoped to this activity, so the state survives configuration changes; the composables below
     * read it through this property or the activity reference.
     */
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // USER_PORTRAIT allows normal or reverse portrait, following the user's rotation setting,
        // but never landscape.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        enableEdgeToEdge()
        val splashScreen = installSplashScreen()

        // The splash screen checks this condition before each frame and stays visible while
        // isCheckingAuth is true.
        splashScreen.setKeepOnScreenCondition {
            mainViewModel.state.isCheckingAuth
        }

        setContent {
            val showDialog = remember { mutableStateOf(false) }

            MHFTheme {

                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .navigationBarsPadding()
                ) {
                    MainContent(
                        showDialog = showDialog,
                        activity = this@MainActivity
                    )
                }

            }
        }
        // Handles a notification intent that launched the activity; onNewIntent covers intents
        // that arrive while it is already running.
        mainViewModel.handleFcmIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent return this notification rather than
        // the one that launched the activity.
        setIntent(intent)
        mainViewModel.handleFcmIntent(intent)
    }

    /**
     * The app's content once the auth check is done: the navigation graph, whose first screen follows
     * from the stored state, and the popups that MainState asks for (capsule, satisfaction, new
     * content, new badge).
     */
    @Composable
    private fun MainContent(
        showDialog: MutableState<Boolean>,
        activity: MainActivity,
    ) {
        val state = mainViewModel.state
        // Created outside the isInitialized check so that SatisfactionPopup navigates with the
        // same controller that NavigationRoot uses.
        val navController = rememberNavController()
        // The start destination is read once by the NavHost, so it waits for the final state.
        if (state.isInitialized) {
            NavigationRoot(
                navController = navController,
                isLoggedIn = state.isLoggedAsAdmin,
                hasCompletedPrimarySurvey = state.hasCompletedPrimarySurvey,
                hasCompletedSecondarySurvey = state.hasCompletedSecondarySurvey,
                isSelfAssessmentFinished = state.hasCompletedProfile,
                // The primary survey is the INITIAL assessment, so its completion stands for it.
                hasCompletedInitialWithin3Months = state.hasCompletedPrimarySurvey,
            )
        }
        // Sits outside the isInitialized check, so a pending capsule dialog can show even before
        // the graph exists.
        FcmActionsEffect(capsulePopUp = state.newCapsule, mainViewModel = activity.mainViewModel)
        if (state.showSatisfactionPopup) {
            SatisfactionPopup(navController = navController)
        }
        if (state.showNewContentAvailable) {
            NewContentPopup(isLoading = state.isNewContentLoading)
        }
        // The badge dialog stays up while the badge is non-null; onContinue is its only exit.
        state.newlyUnlockedGamificationBadge?.let { badge ->
            DailyChallengeSuccessDialog(
                isBadge = true,
                badge = badge,
                onContinue = {
                    mainViewModel.hideNewBadge()
                },
            )
        }
    }

    @Composable
    private fun FcmActionsEffect(
        capsulePopUp: Capsule?,
        mainViewModel: MainViewModel
    ) {
        // Keyed on the pending capsule, so a new capsule gets a fresh dismiss lambda that carries
        // its own id.
        capsulePopUp?.let { pending ->
            MHFDialog(
                title = pending.title,
                description = pending.description,
                confirmButtonText = stringResource(R.string.compris),
                onDismiss = remember(mainViewModel, pending) {
                    { mainViewModel.onEvent(MainEvents.DismissCapsulePopup(pending.id)) }
                }
            )
        }
    }

    @Composable
    private fun SatisfactionPopup(navController: NavHostController) {
        MHFDialog(
            title = stringResource(id = R.string.satisfaction_pop_up_title),
            description = stringResource(id = R.string.satisfaction_pop_up_description),
            confirmButtonText = stringResource(R.string.go),
            onConfirm = remember(navController, this) {
                {
                    navController.navigate(
                        BilanRoute.Satisfaction.create(
                            "SATISFACTION",
                            true
                        )
                    ) {
                        // launchSingleTop stops a second Satisfaction screen from being stacked if
                        // one is already on top; restoreState brings back that destination's state
                        // if it was saved earlier.
                        launchSingleTop = true
                        restoreState = true
                    }
                    // Sent after navigate, so the popup is hidden once the user is already headed
                    // to the survey.
                    mainViewModel.onEvent(MainEvents.DismissSatisfaction)
                }
            },
            nonConfirmButtonText = stringResource(R.string.in_3_days),
            onNonConfirm = remember(this) {
                {
                    // Both events are sent in this order: the reminder request first, then the
                    // popup is hidden.
                    mainViewModel.onEvent(MainEvents.RemindMeSatisfaction)
                    mainViewModel.onEvent(MainEvents.DismissSatisfaction)
                }
            },
            onDismiss = remember {
                {
                }
            }

        )
    }

    @Composable
    private fun NewContentPopup(
        isLoading: Boolean
    ) {
        MHFDialog(
            title = stringResource(R.string.information),
            description = if (isLoading) {
                stringResource(R.string.downloading_new_content)
            } else {
                stringResource(R.string.new_content_vailable)
            },
            isLoading = isLoading,
            confirmButtonText = stringResource(R.string.yes),
            onConfirm = remember(isLoading, this) {
                {
                    // While a download runs, both buttons ignore taps, so a second download can't
                    // start and the popup can't be dismissed mid-download. The remember keys
                    // include isLoading, so the lambdas always see the current value.
                    if (!isLoading) {
                        mainViewModel.onEvent(MainEvents.DownloadNewContent)
                    }
                }
            },
            nonConfirmButtonText = stringResource(R.string.no),
            onNonConfirm = remember(isLoading, this) {
                {
                    if (!isLoading) {
                        mainViewModel.onEvent(MainEvents.DismissNewContent)
                    }
                }
            },
            onDismiss = remember { {} },
        )
    }

}
