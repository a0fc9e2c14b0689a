/*
 * Holds a shared label to place inside a button row on the secondary survey intro screen; it is a
 * plain composable value, not a function.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.intro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmedex.core.desingsystem.R

/**
 * Typed as a RowScope lambda so it can be passed as a Row-based slot such as a button's content;
 * the 8dp vertical padding makes the button taller.
 */
internal val startEvaluationLabel: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.start_evaluation),
        modifier = Modifier.padding(vertical = 8.dp),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        color = Color.Black
    )
}
