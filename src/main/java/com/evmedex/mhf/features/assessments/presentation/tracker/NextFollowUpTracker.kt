/*
 * Shows a full-width card with a heading and a description, both from the design system's string
 * resources. It takes no parameters and reads no state, so it looks the same wherever it is
 * placed.
 */
package com.evmedex.mhf.features.assessments.presentation.tracker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Closing card of the assessment history: the reminder that a follow-up bilan comes next.
 */
@Composable
fun NextFollowUpTracker() {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.followup_required_title), style = MHFTheme.typography.heading.h3)
            Text(text = stringResource(R.string.followup_required_description))
        }
    }
}
