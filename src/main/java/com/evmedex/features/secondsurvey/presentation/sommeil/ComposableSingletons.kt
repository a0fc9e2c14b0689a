/*
 * Provides the content of the survey's back and continue buttons as two shared composable lambdas.
 * Each draws a 20dp arrow icon and a bold 16sp label from the design-system strings, with a 4dp
 * spacer between them. The arrow sits on the outer side of the label: left for back, right for
 * continue. As object fields, each lambda is built once and reused on every composition.
 */
package com.evmedex.features.secondsurvey.presentation.sommeil

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmedex.core.desingsystem.R

/**
 * The RowScope receiver lets a caller pass these lambdas straight to a Row-based content slot,
 * such as a button's. Neither lambda uses the scope, which is why the warning is suppressed. The
 * icon descriptions are fixed strings, not resources.
 */
@Suppress("UnusedReceiverParameter")
internal object ComposableSingletons {
    // Content of the back button: arrow icon followed by the label
    internal val `lambda$-748177966`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Retour",
            modifier = Modifier.size(20.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.go_back),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    // Content of the continue button: label followed by the arrow icon
    internal val `lambda$249382907`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.continue_button),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.width(4.dp))
        Icon(
            imageVector = Icons.Default.ArrowForward,
            contentDescription = "Continuer",
            modifier = Modifier.size(20.dp)
        )
    }
}
