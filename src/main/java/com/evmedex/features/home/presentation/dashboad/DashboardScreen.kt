/*
 * Builds the home dashboard. A root composable reads the view model's UI state, shows the
 * session-expired and daily-challenge dialogs from its flags, and passes the state to a pager
 * screen. It wraps each navigation callback so the navigation also logs a user event. The pager
 * screen shows two tabs or five, depending on whether the user is pregnant. It keeps the bottom
 * bar, top bar and pager in step through a selected index and a pending target page, and reports
 * each page change back for logging. On first composition it also checks notification permission
 * and, when notifications are off, offers to open the app's notification settings.
 */
package com.evmedex.features.home.presentation.dashboad

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.features.gamification.presentation.components.DailyChallengeDialog
import com.evmedex.features.gamification.presentation.components.DailyChallengeSuccessDialog
import com.evmedex.features.gamification.presentation.screen.BadgeTrackerScreenRoot
import com.evmedex.features.home.presentation.environment.EnvironmentScreenRoot
import com.evmedex.features.home.presentation.map.MapScreen
import com.evmedex.features.home.presentation.settings.SettingsScreen
import com.evmedex.mhf.designsystem.components.BottomNavItem
import com.evmedex.mhf.designsystem.components.MHFBottomBar
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.assessments.presentation.tracker.AssessmentTrackerScreenRoot

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DashboardScreenRoot(
    viewModel: DashboardViewModel = hiltViewModel(),
    goToNutrition: () -> Unit,
    goToPhysicalActivity: () -> Unit,
    goToPhysicalStress: () -> Unit,
    goToPhysicalSleep: () -> Unit,
    goToElearning: (String) -> Unit,
    navigateToAxe: (String) -> Unit,
) {
    // Every new UI state recomposes this function. Each nullable flag below is compared with true,
    // so null counts as off.
    val state by viewModel.uiState.collectAsState()

    if (state.isSessionExpired == true) {
        // The dismiss callback is empty, so the only action that changes state is confirm, which
        // calls logout.
        MHFDialog(
            title = stringResource(com.evmedex.core.desingsystem.R.string.session_expired),
            message = stringResource(com.evmedex.core.desingsystem.R.string.session_expired_msg),
            confirmText = stringResource(com.evmedex.core.desingsystem.R.string.compris),
            onDismiss = { },
            onConfirm = viewModel::logout
        )
    }

    if (state.showDialog == true) {
        // A null current day is shown as day 0.
        DailyChallengeDialog(
            challengeDay = state.currentDay ?: 0,
            onDismiss = viewModel::closeDialog
        )
    }

    if (state.showSuccessDialog == true) {
        // The reward amount is fixed at 20 here and does not come from the state.
        DailyChallengeSuccessDialog(
            rewards = 20,
            onContinue = { viewModel.closeSuccessDialog() }
        )
    }

    // Each wrapped callback navigates first and then logs its event; navigateToAxe is passed
    // through without logging.
    DashboardScreen(
        state = state,
        onItemChange = { when (if (state.user?.isPregnant == true) listOf(2, 4)[it] else it) {
            // These keys are page indexes of the five-tab list. The two-tab list's pages,
            // Environment and Settings, are its pages 2 and 4. A page at index 4 logs no event.
            0 -> viewModel.logUserEvent("Assessment")
            // Index 1 is the Elearning item, whose page renders the badge tracker, so it is logged
            // as "Badge".
            1 -> viewModel.logUserEvent("Badge")
            2 -> viewModel.logUserEvent("Environment")
            3 -> viewModel.logUserEvent("Map")
        } },
        goToNutrition = {
            goToNutrition()
            viewModel.logUserEvent("Nutrition")
        },
        goToPhysicalActivity = {
            goToPhysicalActivity()
            viewModel.logUserEvent("Activity")
        },
        goToPhysicalStress = {
            goToPhysicalStress()
            viewModel.logUserEvent("Stress")
        },
        goToPhysicalSleep = {
            goToPhysicalSleep()
            viewModel.logUserEvent("Sleep")
        },
        goToElearning = {
            goToElearning(it)
            viewModel.logUserEvent("Elearning")
        },
        navigateToAxe = navigateToAxe
    )
}

/**
 * Holds no view model; all data and actions come in as parameters, which lets the preview below
 * call it directly.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DashboardScreen(
    state: DashboardState,
    onItemChange: (Int) -> Unit,
    goToNutrition: () -> Unit,
    goToPhysicalActivity: () -> Unit,
    goToPhysicalStress: () -> Unit,
    goToPhysicalSleep: () -> Unit,
    goToElearning: (String) -> Unit,
    navigateToAxe: (String) -> Unit,
) {
    // When the user is pregnant, or the user is null, these lists decide the tab set. A null user
    // counts as not pregnant and gets the five-tab list.
    val bottomBarItems = if (state.user?.isPregnant == true) {
        listOf(
            BottomNavItem.Environment,
            BottomNavItem.Settings
        )
    } else {
        listOf(
            BottomNavItem.Assessment,
            BottomNavItem.Elearning,
            BottomNavItem.Environment,
            BottomNavItem.Map,
            BottomNavItem.Settings
        )
    }

    // The page count is read through a lambda, so the pager follows the list size if the tab set
    // switches between two and five.
    val pagerState = rememberPagerState(pageCount = { bottomBarItems.size })
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }
    // A value of -1 means no bottom bar tap is waiting to be scrolled to.
    val targetPage = rememberSaveable { mutableIntStateOf(-1) }

    // This runs when a tap stores a page in targetPage. Resetting to -1 after the scroll finishes
    // changes the key again, so a later tap on the same item relaunches the effect. The -1 run
    // never scrolls. For example, tapping item 3 while on page 0 scrolls to page 3 and then sets
    // targetPage back to -1.
    LaunchedEffect(targetPage.intValue) {
        if (targetPage.intValue >= 0 && targetPage.intValue != pagerState.currentPage) {
            pagerState.animateScrollToPage(targetPage.intValue)
        }
        targetPage.intValue = -1
    }

    // Copies the pager's page into selectedIndex, whether a swipe or a tap changed it, and reports
    // it once per change. Both start at 0, so the initial page reports nothing.
    LaunchedEffect(pagerState.currentPage) {
        if (selectedIndex.intValue != pagerState.currentPage) {
            selectedIndex.intValue = pagerState.currentPage
            onItemChange.invoke(selectedIndex.intValue)
        }
    }

    // Permission notification context/helpers
    val context = LocalContext.current
    val packageName = context.packageName
    // Null when the context is not an Activity; the rationale check below then reads as false.
    val activity = remember(context) { context as? Activity }

    // Both flags are saveable, so they survive recreation. promptedOnce keeps the permission flow
    // from running again after a rotation.
    val openSettingsDialog = rememberSaveable { mutableStateOf(false) }
    val promptedOnce = rememberSaveable { mutableStateOf(false) }

    // Opens this app's page in the system notification settings. The new-task flag lets the start
    // work from a context that is not an Activity.
    fun openAppNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    // Receives the user's answer. On API 33 and above it also rechecks whether the app's
    // notifications are enabled, and shows the settings dialog if the permission was refused or
    // notifications are still off.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->
        // Si l’OS affiche bien le prompt, ce callback revient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            // Si refus ou bloqué définitif -> proposer l’ouverture settings
            if (!granted || !enabled) openSettingsDialog.value = true
        }
    }

    // On API 33 and above, a missing POST_NOTIFICATIONS grant leads to a system request. A present
    // grant leads only to a check of the app-wide notification switch.
    fun requestOrOpenIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isGranted = ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            if (!isGranted) {
                val shouldShowRationale = activity?.shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                ) == true

                // Both branches launch the same request. A refusal, or a request the system no
                // longer shows, comes back through the callback as false and opens the settings
                // dialog.
                if (shouldShowRationale) {
                    // L’utilisateur a “refusé”, mais peut cliquer (rappel de la requête)
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    // Soit première demande, soit “ne plus demander”
                    // On tente une fois la requête; si ça ne s’affiche pas, on affichera le dialog (fallback)
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    // Si l’OS n’a rien affiché et bloqué définitivement -> le result ci-dessus reviendra false.
                }
            } else {
                // déjà accordé -> si les notifs sont désactivées globalement, proposer l’ouverture settings
                val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                if (!enabled) openSettingsDialog.value = true
            }
        } else {
            // < API 33
            val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            // Below API 33 there is no runtime notification permission, so only the app-wide
            // switch is checked.
            if (!enabled) openSettingsDialog.value = true
        }
    }

    // Lancer la logique une seule fois au premier compose
    LaunchedEffect(Unit) {
        // After recreation, promptedOnce is restored as true, so this effect running again does
        // not prompt a second time.
        if (!promptedOnce.value) {
            promptedOnce.value = true
            requestOrOpenIfNeeded()
        }
    }

    // Dialogue de redirection dans les paramètres
    if (openSettingsDialog.value) {
        // Dismissing the dialog and both buttons all clear the flag; only the confirm button also
        // opens the settings page.
        AlertDialog(
            onDismissRequest = { openSettingsDialog.value = false },
            title = { Text(stringResource(com.evmedex.core.desingsystem.R.string.activate_notifications_title)) },
            text = {
                Text(
                    stringResource(com.evmedex.core.desingsystem.R.string.activate_notifications_message)

                )
            },
            confirmButton = {
                TextButton(onClick = {
                    openSettingsDialog.value = false
                    openAppNotificationSettings()
                }) { Text(stringResource(com.evmedex.core.desingsystem.R.string.action_ok)) }
            },
            dismissButton = {
                TextButton(onClick = { openSettingsDialog.value = false }) {
                    // "Later" only closes the dialog. Because promptedOnce stays true, the prompt
                    // is not offered again while that saved state lasts.
                    Text(stringResource(com.evmedex.core.desingsystem.R.string.action_later))
                }
            }
        )
    }

    // Tapping a bottom bar item only sets targetPage. indexOfFirst returns -1 for an item not in
    // the list, and takeIf drops it, so nothing scrolls. The highlight changes later, through the
    // currentPage effect, not straight from the tap. The pager picks each page's content from the
    // same list, and the Elearning item shows the badge tracker.
    Scaffold(
        topBar = {
            if (listOf(
                    BottomNavItem.Environment,
                    BottomNavItem.Assessment,
                    BottomNavItem.Settings,
                ).contains(bottomBarItems.getOrNull(selectedIndex.intValue))
            ) {
                // The top bar shows only for the Environment, Assessment and Settings tabs.
                // getOrNull returns null when selectedIndex is past the end of the list, for
                // example index 3 saved under five tabs when the list now has two. This branch is
                // then skipped, so the index here is always in range.
                MHFTopBar(
                    title = stringResource(bottomBarItems[selectedIndex.intValue].label),
                    titleColor = Color.Black,
                    titleAlign = TextAlign.Start,
                    backgroundColor = Color.White
                )
            }
        },
        bottomBar = {
            MHFBottomBar(
                onItemClick = { item ->
                    bottomBarItems.indexOfFirst { it == item }.takeIf { it >= 0 }
                        ?.let { targetPage.intValue = it }
                },
                selectedIndex = selectedIndex.intValue,
                items = bottomBarItems
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { p ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(p)
        ) { page ->
            when (bottomBarItems[page]) {
                is BottomNavItem.Assessment -> AssessmentTrackerScreenRoot()
                is BottomNavItem.Elearning -> BadgeTrackerScreenRoot()
                is BottomNavItem.Environment -> EnvironmentScreenRoot(
                    goToNutrition = goToNutrition,
                    goToPhysicalActivity = goToPhysicalActivity,
                    goToPhysicalStress = goToPhysicalStress,
                    goToPhysicalSleep = goToPhysicalSleep,
                    goToElearning = { goToElearning(it) },
                    navigateToAxe = { navigateToAxe(it) }
                )

                is BottomNavItem.Map -> MapScreen()
                is BottomNavItem.Settings -> SettingsScreen()
            }
        }
    }
}

/**
 * Renders the screen with a default state and no-op callbacks, so the layout can be viewed without
 * a view model or navigation.
 */
@Preview
@Composable
fun DashboardScreenPreview() {
    DashboardScreen(
        state = DashboardState(),
        onItemChange = {},
        goToNutrition = {},
        goToPhysicalActivity = {},
        goToPhysicalStress = {},
        goToPhysicalSleep = {},
        goToElearning = {},
        navigateToAxe = {}
    )
}
