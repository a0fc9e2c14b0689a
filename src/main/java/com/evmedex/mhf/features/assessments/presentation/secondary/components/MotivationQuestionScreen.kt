/*
 * Shows the last step of a secondary survey as a centered column: a message, a primary button that
 * calls onSubmit and a text button that calls onDismiss. The screen keeps no state and leaves both
 * outcomes to the caller.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFTextButton

/**
 * Closing motivation step of a secondary survey: its message, a submit button and a way out.
 */
@Composable
fun MotivationQuestionScreen(
    onDismiss: () -> Unit,
    onSubmit: () -> Unit
) {
    // fillMaxWidth with CenterHorizontally centers the text and both buttons across the screen.
    // spacedBy puts 16dp between the three children, inside 16dp of padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.motivation_message), textAlign = TextAlign.Center)
        MHFButton(text = stringResource(R.string.soumettre), onClick = onSubmit)
        MHFTextButton(stringResource(R.string.go_back), onDismiss)
    }
}
