/*
 * Builds the settings screen as a column of tappable cards, one per SettingItem, and drives the
 * dialogs for language choice, notification permission, consent documents, data export and account
 * deletion. Boolean state flags decide which dialog is composed. Row click handlers set those
 * flags, and dialog buttons clear them and pass actions to SettingViewModel through onEvent or
 * updateLanguage. Notification state starts from NotificationManagerCompat and is updated by a
 * permission launcher or the switch. When permission is denied or the switch is turned off, the
 * user is sent to the system's per-app notification page. SettingRow draws one item and chooses
 * its icon colour and trailing content from the item's fields.
 */
package com.evmedex.features.home.presentation.settings

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.saveable.rememberSaveable
import com.evmedex.common.domain.models.ConsentType
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.ConsentScreen
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.utils.LanguageChangeHelper

/**
 * The screen keeps all of its UI state locally. The view model is reached only through onEvent and
 * updateLanguage.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Captured once so the settings dialog can name this app when it opens the system notification
    // page.
    val packageName = context.packageName

    // These three flags use plain remember, so they reset to false when the activity is recreated,
    // for example on rotation.
    var showLanguageDialog by remember { mutableStateOf(false) }
    var showConfirmDeleteDialog by remember { mutableStateOf(false) }
    var showConfirmExportDataDialog by remember { mutableStateOf(false) }
    // The notification dialog, the consent dialog and the chosen consent document use
    // rememberSaveable, so they survive activity recreation and reappear in the same state.
    var showSettingsDialog by rememberSaveable { mutableStateOf(false) }
    var showConsentDialog by rememberSaveable { mutableStateOf(false) }
    var consentType by rememberSaveable { mutableStateOf(ConsentType.PRIVACY_POLICY) }
    // Kept across recompositions so one helper instance serves every read of the language code.
    val languageHelper = remember { LanguageChangeHelper() }
    // This is read again on every recomposition, while selectedLanguage keeps its value until
    // the user picks another or the language dialog is opened again.
    val currentLanguage = languageHelper.getLanguageCode(context)
    // The initialiser runs only on first composition. Later resets happen in the language row's
    // click handler before the dialog opens.
    var selectedLanguage by remember {
        mutableStateOf(currentLanguage)
    }
    // Holds the switch position. It is read from the system once, on first composition, and
    // afterwards changes only through the switch handler and the permission result.
    var areEnabled by remember { mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled()) }
    // Registered during every composition so the launcher stays valid. The result arrives in this
    // callback after the system permission prompt closes.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        // Notifications may still be enabled in the system settings even if the request was denied
        areEnabled = isGranted || NotificationManagerCompat.from(context).areNotificationsEnabled()

        // On Android 13 and later a refusal sends the user to settings. Example: the user denies,
        // isGranted is false and the system check is false, so the switch stays off and the
        // settings dialog is shown.
        if (!isGranted && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            showSettingsDialog = true
        }
    }
    // Full-screen consent viewer. Back presses and outside taps are ignored, so only the Confirm
    // button closes it. The scroll-finished callback is deliberately empty here.
    if (showConsentDialog) {
        Dialog(
            onDismissRequest = {
                showConsentDialog = false
            },
            properties =
                DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false,
                )
        ) {
            // usePlatformDefaultWidth is false, so this white box can fill the whole window
            // instead of a narrow dialog width.
            Box(
                modifier =
                    Modifier.fillMaxSize().background(Color.White)
            ) {
                // The 100dp bottom padding keeps the consent text clear of the Confirm button,
                // which is drawn over the bottom of the outer box.
                Box(
                    modifier =
                        Modifier
                            .padding(bottom = 100.dp),
                ) {
                    // consentType was set by the tapped row just before the flag turned true, so
                    // the matching document is shown.
                    ConsentScreen(consentType = consentType, onScrollFinished = { })
                }
                MHFButton(
                    text = stringResource(R.string.confirm),
                    onClick = {
                        showConsentDialog = false
                    },
                    modifier =
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(16.dp),
                )
            }
        }
    }
    // Shown after a denied permission request or when the user turns the switch off. The confirm
    // action closes the dialog first, then leaves the app for the system page.
    if (showSettingsDialog) {
        AlertDialog(
            onDismissRequest = { showSettingsDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showSettingsDialog = false
                        openAppNotificationSettings(context, packageName)
                    }
                ) {
                    Text("Open Settings")
                }
            },
            title = {
                Text("Enable Notifications")
            },
            text = {
                Text("You have disabled notifications. To enable them, please go to app settings and turn on notifications.")
            }
        )
    }
    // Confirm sends ExportData to the view model. Cancel and an outside dismissal only clear the
    // flag.
    if (showConfirmExportDataDialog) {
        MHFDialog(
            title = stringResource(R.string.information),
            content = stringResource(R.string.export_confirm),
            confirmButtonText = stringResource(R.string.confirm),
            onConfirm = { viewModel.onEvent(SettingsEvents.ExportData) },
            onDismissRequest = { showConfirmExportDataDialog = false },
            dismissButtonText = stringResource(R.string.cancel),
            onDismiss = { showConfirmExportDataDialog = false },
        )
    }

    // Pairs of language code and display label. The code is compared with currentLanguage and
    // passed to updateLanguage, and the label is only shown.
    val languageOptions = listOf(
        "fr" to stringResource(R.string.settings_language_fr),
        "en" to stringResource(R.string.settings_language_en),
        "it" to stringResource(R.string.settings_language_it)

    )

    // Rebuilt on every recomposition, and list order is display order. The language row resets
    // selectedLanguage to the current code, so a pick left unconfirmed in an earlier dialog does
    // not come back. The consent rows set the document type together with the flag. The three rows
    // marked isLogout get a black icon circle in SettingRow.
    val settingsItems =
        listOf(
            SettingItem(
                icon = Icons.Outlined.Settings,
                label = stringResource(R.string.settings_language),
                onClick = {
                    selectedLanguage = currentLanguage
                    showLanguageDialog = true
                },
            ),

            SettingItem(
                icon = Icons.Outlined.Notifications,
                label = stringResource(R.string.notification),
                onClick = {},
                trailingIcon = {
                    Switch(checked = areEnabled, onCheckedChange = {
                        if (it) {
                            // The runtime notification permission exists only from API 33. On
                            // older versions, turning the switch on just updates local state.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // A request is launched only when notifications are actually off.
                                // Its outcome is handled by the launcher callback, not here.
                                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                } else {
                                    // Notifications are already allowed by the system, so the
                                    // switch can turn on without prompting.
                                    areEnabled = true
                                }
                            } else {
                                areEnabled = true
                            }
                        } else {
                            // The app cannot revoke its own notification permission. Turning the
                            // switch off therefore sets local state and sends the user to the
                            // system page through the dialog.
                            areEnabled = false
                            showSettingsDialog = true
                        }
                    })
                },
            ),
            SettingItem(
                icon = Icons.Outlined.Info,
                label = stringResource(R.string.terms_of_use),
                onClick = {
                    showConsentDialog = true
                    consentType = ConsentType.TERMS_OF_USE
                },
            ),
            SettingItem(
                icon = Icons.Outlined.Info,
                label = stringResource(R.string.privacy_policy),
                onClick = {
                    showConsentDialog = true
                    consentType = ConsentType.PRIVACY_POLICY
                },
            ),
            SettingItem(
                icon = Icons.Outlined.Settings,
                label = stringResource(R.string.version, "1.0.10-beta"),
                onClick = {},
            ),
            SettingItem(
                icon = Icons.Outlined.Email,
                label = stringResource(R.string.contact_us),
                onClick = {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        // ACTION_SENDTO with a mailto URI asks the system for apps that handle
                        // email composition.
                        data = Uri.parse("mailto:contact@company.example")
                    }
                    try {
                        // If no installed app accepts the intent, the exception is caught and the
                        // tap has no visible effect instead of crashing.
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app can handle the mail intent.
                    }
                },
            ),
            SettingItem(
                icon = Icons.Outlined.FileDownload,
                label = stringResource(R.string.export_data),
                isLogout = true,
                onClick = {
                    showConfirmExportDataDialog = true
                },
            ),
            SettingItem(
                icon = Icons.Outlined.Lock,
                label = stringResource(R.string.log_out),
                isLogout = true,
                onClick = { viewModel.onEvent(SettingsEvents.LogOut) },
            ),
            SettingItem(
                icon = Icons.Outlined.Delete,
                label = stringResource(R.string.delete_user),
                isLogout = true,
                onClick = { showConfirmDeleteDialog = true },
            ),
        )

    // Items are stacked from the top. Each row is followed by a 10dp spacer, including the last
    // one.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        settingsItems.forEach {
            SettingRow(it)
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
    // Both the radio button and its whole row update selectedLanguage. OK calls updateLanguage
    // only when the choice differs from the current code. Example: current "fr", pick "it", OK
    // calls updateLanguage("it"). Picking "fr" again and pressing OK calls nothing. Cancel closes
    // the dialog without touching the view model.
    if (showLanguageDialog) {
        AlertDialog(
            onDismissRequest = {
                showLanguageDialog = false
            },
            confirmButton = {
                Button(onClick = {
                    showLanguageDialog = false
                    if (selectedLanguage != currentLanguage) {
                        viewModel.updateLanguage(selectedLanguage)
                    }
                }) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showLanguageDialog = false
                    }
                ) {
                    Text("Cancel")
                }
            },
            title = {
                Text("Choose Language")
            },
            text = {
                Column {
                    // Each pair is destructured, so code drives selection and label is only
                    // displayed.
                    languageOptions.forEach { (code, label) ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { selectedLanguage = code }
                                .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Exactly one button appears selected, the one whose code equals
                            // selectedLanguage. No button is selected if the current code is not
                            // among the options.
                            RadioButton(
                                selected = selectedLanguage == code,
                                onClick = { selectedLanguage = code }
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(text = label)
                        }
                    }
                }
            }
        )
    }
    // Yes sends DeleteMyAccount to the view model. No and an outside dismissal only hide the
    // dialog.
    if (showConfirmDeleteDialog) {
        MHFDialog(
            title = stringResource(R.string.attention),
            content = stringResource(R.string.delete_user),
            confirmButtonText = stringResource(R.string.yes),
            onConfirm = { viewModel.onEvent(SettingsEvents.DeleteMyAccount) },
            onDismissRequest = { showConfirmDeleteDialog = false },
            dismissButtonText = stringResource(R.string.no),
            onDismiss = { showConfirmDeleteDialog = false },
        )
    }
}

/**
 * Opens the system notification page for the given package.
 */
private fun openAppNotificationSettings(context: Context, packageName: String) {
    val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
        // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the context passed in is not an
        // Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

/**
 * Draws one SettingItem as a rounded white card with an icon circle, a label and trailing content.
 */
@Composable
fun SettingRow(
    item: SettingItem,
) {
    // The card is clipped before clickable, so the touch ripple follows the 22dp rounded corners.
    // A tap anywhere on the card calls item.onClick.
    Card(
        modifier =
            Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(22.dp))
                .clickable { item.onClick() },
        colors =
            CardDefaults.cardColors(
                containerColor = Color.White,
            ),
    ) {
        Row(
            modifier =
                Modifier
                    .padding(8.dp)
                    .wrapContentHeight()
                    .align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The 28dp circle is black for isLogout items and the theme's main blue for all
            // others. The white 18dp icon is centred inside it.
            Box(
                modifier =
                    Modifier
                        .background(if (item.isLogout) MHFTheme.color.black else MHFTheme.color.blue.main, CircleShape)
                        .size(28.dp),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = item.icon,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(18.dp),
                    tint = Color.White,
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the label the remaining row width, which pushes the trailing
            // content to the end.
            Text(
                text = item.label,
                style = MHFTheme.typography.body.xlarge.regular,
                modifier = Modifier.weight(1f),
            )
            // With no trailing content, the row shows a default grey drawable. Otherwise it shows
            // the item's own content, such as the notification Switch.
            if(item.trailingIcon == null) {
                Icon(
                    painter = painterResource(R.drawable.ic_expand_open),
                    contentDescription = null,
                    tint = Color(0xFFC5C5C7),
                )
            } else {
                item.trailingIcon.invoke()
            }
        }
    }
}

/**
 * Preview that calls SettingsScreen with its default view-model parameter.
 */
@Composable
@Preview(name = "Settings Screen")
fun SettingsScreenPreview() {
    SettingsScreen()
}
