/*
 * Shows a consent page in a full-screen WebView and reports, once, when the user can scroll no
 * further down. The factory builds the WebView a single time and wires its scroll and touch
 * listeners to one shared bottom check. The update block picks the page address from the consent
 * type and the device language on each recomposition.
 */
package com.evmedex.mhf.designsystem

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.evmedex.common.domain.models.ConsentType
import com.evmedex.mhf.designsystem.theme.MHFTheme
import java.util.Locale

@Composable
fun ConsentScreen(
    consentType: ConsentType,
    onScrollFinished: () -> Unit
) {
    // Remembered across recompositions, so the callback is not fired again after the screen
    // recomposes; it starts over as false if the composable leaves the composition.
    var hasReachedBottom by remember { mutableStateOf(false) }
    // The factory lambda runs once, so its listeners read through this state to reach whichever
    // callback was passed on the latest recomposition.
    val onScrollFinishedState by rememberUpdatedState(onScrollFinished)

    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = android.view.ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The callback fires once, when the text can't scroll further down: after a
                    // scroll, or after a touch (a short text needs no scroll).
                    val reachBottom = {
                        if (!hasReachedBottom && !canScrollVertically(1)) {
                            hasReachedBottom = true
                            onScrollFinishedState()
                        }
                    }
                    setOnScrollChangeListener { _, _, _, _, _ -> reachBottom() }
                    setOnTouchListener { _, event ->
                        if (event.action == android.view.MotionEvent.ACTION_UP) reachBottom()
                        // Returning false leaves the touch unconsumed, so the WebView still
                        // scrolls and handles taps itself.
                        false
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { webView ->
                val currentLanguage = Locale.getDefault().language
                val url = when (consentType) {
                    // Any language other than fr or en falls to the else address, e.g. a device
                    // set to de loads the condizioni-duso page.
                    ConsentType.TERMS_OF_USE -> when (currentLanguage) {
                        "fr" -> "https://consent-portal.example/conditions-generales-dutilisation/"
                        "en" -> "https://consent-portal.example/terms-of-use/"
                        else -> "https://consent-portal.example/condizioni-duso/"
                    }
                    ConsentType.PRIVACY_POLICY -> when (currentLanguage) {
                        "fr" -> "https://consent-portal.example/politique-de-confidentialite/"
                        "en" -> "https://consent-portal.example/privacy-policy/"
                        else -> "https://consent-portal.example/informativa-sulla-privacy/"
                    }
                }
                if (webView.url != url) {
                    // Comparing with the loaded address keeps recompositions from reloading the
                    // page and losing the scroll position; before the first load the WebView has
                    // no address, so the page loads then.
                    webView.loadUrl(url)
                }
            }
        )
    }
}

@Preview
@Composable
fun ConsentScreenPreview() {
    MHFTheme {
        ConsentScreen(
            consentType = ConsentType.TERMS_OF_USE,
            onScrollFinished = {}
        )
    }
}
