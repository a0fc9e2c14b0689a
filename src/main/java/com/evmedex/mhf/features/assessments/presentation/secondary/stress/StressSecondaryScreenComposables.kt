/*
 * Supplies the inner content for the stress screen's continue and back buttons. Both are RowScope
 * lambdas passed as button slots. Each pairs a resource-backed label with an arrow icon. The arrow
 * points the way the button moves and sits on that same outer side, with a 4dp gap between icon
 * and label.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.stress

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
 * The label comes first and the forward arrow after it, so the arrow sits on the trailing side.
 */
internal val continueButtonContent: @Composable RowScope.() -> Unit = {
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

/**
 * The back arrow comes before the label, mirroring continueButtonContent so the arrow sits on the
 * leading side.
 */
internal val goBackButtonContent: @Composable RowScope.() -> Unit = {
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
