/*
 * Builds the screen that closes a survey category, or the whole survey. It fills the whole screen
 * with the category colour and stacks an icon, a title, feedback text and the actions in a centred
 * column. The screen holds no state. Button taps go straight to the caller's lambdas, and the
 * second action appears only when its label is supplied.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFTextButton
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Full-screen card shown when a survey category (or the whole survey) is finished: its icon, its
 * title and feedback on the category colour, a main button and an optional second one.
 */
@Composable
fun CategoryCompletionScreen(
    title: String,
    @DrawableRes iconRes: Int,
    subtitle: String,
    backgroundColor: Color,
    buttonText: String,
    onPrimaryButtonClick: () -> Unit,
    secondaryButtonText: String? = null,
    onSecondaryButtonClick: () -> Unit = {}
) {
    // spacedBy with CenterVertically keeps 16dp between children and centres the whole stack
    // vertically, instead of starting it at the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Decorative icon at a fixed 96dp, so the title carries the meaning for screen readers.
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(96.dp))
        // Centred so that a title that wraps stays balanced under the icon.
        Text(text = title, style = MHFTheme.typography.heading.h3, textAlign = TextAlign.Center)
        // Uses the default text style, unlike the title.
        Text(text = subtitle, textAlign = TextAlign.Center)
        // The primary button always uses black with white text, whatever the background colour is,
        // and fills the padded width.
        MHFButton(
            text = buttonText,
            onClick = onPrimaryButtonClick,
            modifier = Modifier.fillMaxWidth(),
            containerColor = MHFTheme.color.black,
            contentColor = MHFTheme.color.white
        )
        // Only a null label hides the link. An empty string still places an MHFTextButton. When
        // the button shows and no handler is given, tapping it does nothing.
        if (secondaryButtonText != null) {
            MHFTextButton(secondaryButtonText, onSecondaryButtonClick)
        }
    }
}
