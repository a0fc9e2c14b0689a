/*
 * Shows a configurable alert dialog and finds video links inside its message. MHFDialog resolves
 * the message, button texts and button actions from their aliases, then draws the icon,
 * supertitle, title, message and optional video buttons, followed by either a progress indicator
 * or the button row. The message is scanned with findFirstYouTubeUrl and findFirstVideoUrl only
 * when it changes. A YouTube link goes to openInYouTube, which tries the YouTube app and then any
 * viewer, while a direct video link is handed to the caller's onOpenVideoPopup. No state is kept
 * beyond the remembered scan results; whether the dialog shows and whether it is loading come from
 * the caller.
 */
package com.evmedex.mhf.designsystem.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.net.toUri
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * The app's dialog: an optional icon, supertitle, title and message, then up to two buttons. Every
 * button first calls onDismissRequest and onDismiss, then its own actions. Callers name the same
 * parts in several ways, so the message, the two button texts and their actions each take the
 * first of their aliases that is set (and every action alias that is passed runs):
 * - message: message, description, desc, content, subtitle, text, header (styled by messageStyle)
 * - positive button: positiveButtonText, confirmButtonText, confirmText, confirmBtnText,
 *   confirmButtonContent, buttonText, primaryButtonText, primaryActionText, primaryText,
 *   positiveText; actions onRightButtonClick, onConfirm, onConfirmBtnClick, onButtonClick,
 *   onSecondaryButtonClick, onPrimaryButtonClicked, onPrimaryActionClick, onPrimaryAction,
 *   onPrimaryClick, positiveAction
 * - negative button: negativeButtonText, dismissButtonText, cancelText, nonConfirmButtonText,
 *   secondaryButtonText, secondaryText, negativeText; actions onLeftButtonClick, onCancel,
 *   onNonConfirm, onSecondaryButtonClicked, onSecondaryAction, onSecondaryClick, negativeAction
 * A button without text is not shown.
 */
@Composable
fun MHFDialog(
    title: String = "",
    titleColor: Color = Color.Black,
    titleStyle: TextStyle = MHFTheme.typography.heading.h3,
    message: String? = null,
    icon: @Composable (() -> Unit)? = null,
    positiveButtonText: String? = null,
    onRightButtonClick: () -> Unit = {},
    onLeftButtonClick: () -> Unit = {},
    negativeButtonText: String? = null,
    onDismissRequest: () -> Unit = {},
    onOpenVideoPopup: (String) -> Unit = {},
    isLoading: Boolean = false,
    supertitle: String? = null,
    description: String? = null,
    desc: String? = null,
    content: String? = null,
    subtitle: String? = null,
    text: String? = null,
    header: String? = null,
    messageStyle: TextStyle = MHFTheme.typography.body.large.regular,
    confirmButtonText: String? = null,
    confirmText: String? = null,
    confirmBtnText: String? = null,
    confirmButtonContent: String? = null,
    buttonText: String? = null,
    primaryButtonText: String? = null,
    primaryActionText: String? = null,
    primaryText: String? = null,
    positiveText: String? = null,
    onConfirm: () -> Unit = {},
    onConfirmBtnClick: () -> Unit = {},
    onButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
    onPrimaryButtonClicked: () -> Unit = {},
    onPrimaryActionClick: () -> Unit = {},
    onPrimaryAction: () -> Unit = {},
    onPrimaryClick: () -> Unit = {},
    positiveAction: () -> Unit = {},
    dismissButtonText: String? = null,
    cancelText: String? = null,
    nonConfirmButtonText: String? = null,
    secondaryButtonText: String? = null,
    secondaryText: String? = null,
    negativeText: String? = null,
    onCancel: () -> Unit = {},
    onNonConfirm: () -> Unit = {},
    onSecondaryButtonClicked: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    negativeAction: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Only null falls through to the next alias, so if message is null and description is "A", the
    // dialog shows "A" even when later aliases are also set.
    val shownMessage = message ?: description ?: desc ?: content ?: subtitle ?: text ?: header
    // Text precedence follows the order written here; the first non-null alias becomes the
    // right-hand button's label, and if every alias is null that button is not drawn.
    val shownPositiveText = positiveButtonText ?: confirmButtonText ?: confirmText ?: confirmBtnText
        ?: confirmButtonContent ?: buttonText ?: primaryButtonText ?: primaryActionText
        ?: primaryText ?: positiveText
    val shownNegativeText = negativeButtonText ?: dismissButtonText ?: cancelText
        ?: nonConfirmButtonText ?: secondaryButtonText ?: secondaryText ?: negativeText
    // Shared by the system back press and by both action buttons, so every close path reaches both
    // callbacks in the same order.
    val dismiss = {
        onDismissRequest()
        onDismiss()
    }
    // Runs all ten positive actions in this fixed order, including onSecondaryButtonClick, whether
    // or not the caller passed them; unpassed ones are empty lambdas.
    val onPositiveClick = {
        onRightButtonClick()
        onConfirm()
        onConfirmBtnClick()
        onButtonClick()
        onSecondaryButtonClick()
        onPrimaryButtonClicked()
        onPrimaryActionClick()
        onPrimaryAction()
        onPrimaryClick()
        positiveAction()
    }
    // Runs all seven negative actions in this fixed order; each defaults to an empty lambda.
    val onNegativeClick = {
        onLeftButtonClick()
        onCancel()
        onNonConfirm()
        onSecondaryButtonClicked()
        onSecondaryAction()
        onSecondaryClick()
        negativeAction()
    }
    // Captured here because the YouTube button's click lambda runs outside composition and cannot
    // read LocalContext there.
    val context = LocalContext.current

    // detect first YouTube URL and first direct video URL inside message
    val youTubeUrl = remember(shownMessage) { findFirstYouTubeUrl(shownMessage) }
    // Both scans are keyed on shownMessage, so they rerun only when the resolved message changes.
    // A message can yield both links, and then both video buttons are shown.
    val videoUrl = remember(shownMessage) { findFirstVideoUrl(shownMessage) }

    // Outside taps never dismiss, and back press is blocked while isLoading is true, so dismiss
    // can reach the caller only through back press when not loading, or through the buttons.
    // Platform default width is turned off, so the card can span the screen width minus its
    // padding.
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(
            dismissOnBackPress = !isLoading,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        ),
    ) {

        // Padding is applied before clip and background, so the 16 dp stays a transparent margin
        // between the white rounded card and the screen edges.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(Color.White)
        ) {

            Column(
                modifier = Modifier
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {

                // The icon and its 8 dp gap appear together only when an icon is passed.
                icon?.let {
                    it()
                    Spacer(Modifier.height(8.dp))
                }

                // Uses titleColor so the supertitle matches the title, with a fixed bold body
                // style that messageStyle does not affect.
                supertitle?.let {
                    Text(
                        text = it,
                        color = titleColor,
                        style = MHFTheme.typography.body.large.bold
                    )
                    Spacer(Modifier.height(8.dp))
                }

                // Always drawn, even with the default title. The explicit fontSize of 20 sp takes
                // precedence over the size in titleStyle, because Text merges its own parameters
                // over the style.
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 20.sp,
                    style = titleStyle
                )

                // The 16 dp gap sits inside the let, so no space is left when no message alias is
                // set.
                shownMessage?.let {
                    Spacer(Modifier.height(16.dp))

                    Text(
                        text = it,
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        style = messageStyle
                    )
                }

                // Opens the link outside the app. Unlike the action buttons, this does not call
                // dismiss, so the dialog stays open.
                youTubeUrl?.let { url ->
                    Spacer(Modifier.height(12.dp))

                    MHFButton(

                        text = stringResource(R.string.see_video),
                        onClick = { openInYouTube(context, url) },
                        modifier = Modifier.fillMaxWidth(),
                        containerColor = MHFTheme.color.black,
                        contentColor = Color.White,

                        )
                }

                // Hands the direct video URL to the caller instead of launching anything, and does
                // not dismiss the dialog.
                videoUrl?.let { url ->
                    Spacer(Modifier.height(12.dp))

                    MHFButton(

                        text = stringResource(R.string.see_video),
                        onClick = { onOpenVideoPopup(url) },
                        modifier = Modifier.fillMaxWidth(),
                        containerColor = MHFTheme.color.black,
                        contentColor = Color.White,

                        )
                }

                // Fixed gap between the content and the progress indicator or button row.
                Spacer(Modifier.height(48.dp))

                // While loading, the progress indicator replaces the button row; the check below
                // is its exact complement, so one of the two is always shown.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.padding(vertical = 12.dp)
                    )
                }

                if (!isLoading) {

                    // SpaceBetween applies only when a negative button exists. Because both
                    // buttons carry weight(1f), they share the width left after the 12 dp spacer,
                    // so a lone button fills all but those 12 dp.
                    Row(
                        modifier = Modifier.fillMaxWidth(),

                        horizontalArrangement = if (shownNegativeText != null) Arrangement.SpaceBetween else Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The negative button sits on the left and calls dismiss before its own
                        // actions, so the caller learns of the close first.
                        if (shownNegativeText != null) {
                            MHFButton(
                                text = shownNegativeText,
                                onClick = {
                                    dismiss()
                                    onNegativeClick()
                                },
                                modifier = Modifier.weight(1f),
                                containerColor = MHFTheme.color.black,
                                contentColor = Color.White
                            )
                        }

                        // Drawn unconditionally, so the 12 dp gap remains even when only one
                        // button is shown.
                        Spacer(Modifier.width(12.dp))

                        if (shownPositiveText != null) {
                            // The positive button sits on the right, matching onRightButtonClick,
                            // and follows the same dismiss-then-actions order.
                            MHFButton(
                                text = shownPositiveText,
                                onClick = {
                                    dismiss()
                                    onPositiveClick()
                                },
                                modifier = Modifier.weight(1f),
                                containerColor = MHFTheme.color.black,
                                contentColor = Color.White
                            )
                        }

                    }
                }
            }
        }
    }
}

/**
 * Finds the first YouTube URL in a string using Patterns.WEB_URL.
 */
fun findFirstYouTubeUrl(text: String?): String? {
    // Null, empty and whitespace-only text return null without running the matcher.
    if (text.isNullOrBlank()) return null
    val matcher = Patterns.WEB_URL.matcher(text)
    while (matcher.find()) {
        // Matches are tried in text order, and the first one whose host qualifies wins.
        val raw = matcher.group() ?: continue
        val url = if (raw.startsWith("http")) raw else "https://$raw"
        // Any exception from parsing skips that match instead of aborting the scan.
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: continue
        // The host is lowercased so YouTube.com matches. A missing host becomes an empty string
        // that matches neither check.
        val host = (uri.host ?: "").lowercase()
        if (host.contains("youtube.com") || host.contains("youtu.be")) {
            // Returns the parsed form, which carries the added scheme, not the raw text.
            return uri.toString()
        }
    }
    return null
}

/**
 * Return the first direct/streamable video URL found in the text.
 * Simple heuristic: first URL that ends with "mp4".
 */
fun findFirstVideoUrl(text: String?): String? {
    // Null, empty and whitespace-only text return null without running the matcher.
    if (text.isNullOrBlank()) return null
    val matcher = Patterns.WEB_URL.matcher(text)
    while (matcher.find()) {
        val raw = matcher.group() ?: continue
        val url = if (raw.startsWith("http")) raw else "https://$raw"
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: continue
        if (raw.endsWith("mp4")) return uri.toString()
    }
    return null
}


/**
 * Open URL inside YouTube app if installed; otherwise open it in browser.
 */
fun openInYouTube(context: Context, url: String) {
    // The same Uri is reused by both intents, so the fallback opens exactly the link the app was
    // given.
    val uri = url.toUri()
    // Setting the package restricts resolution to the YouTube app; if it is absent, startActivity
    // throws ActivityNotFoundException.
    val appIntent = Intent(Intent.ACTION_VIEW, uri).apply {
        `package` = "com.google.android.youtube"
        // NEW_TASK lets startActivity succeed even when the context is not an Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(appIntent)
    } catch (e: ActivityNotFoundException) {
        // Without a package, any installed handler for the link can open it, typically a browser.
        val webIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(webIntent)
    }
}


/**
 * IDE preview showing the dialog with a title, a long message and both buttons, with no icon,
 * supertitle or video link.
 */
@Composable
@Preview(showBackground = true)
fun MHFDialogPreview(
) {

    MHFDialog(
        title = "Attention ",
        message = "Votre bilan indique plusieurs indicateurs de santé nécessitant une attention particulière. Nous vous recommandons fortement de consulter un professionnel de santé pour un avis médical complet et personnalisé.",
        positiveButtonText = "Confirm",
        onRightButtonClick = {},
        negativeButtonText = "cancel",
        onDismissRequest = {},
    )
}
