/*
 * Draws a survey answer as a full-width rounded card whose whole surface reports a tap through
 * onClick. Selection is not stored here: the caller passes isSelected and must change it in
 * response to onClick for the look to change.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * One selectable answer of a survey question: accent border and light fill when selected.
 */
@Composable
fun MHFAnswerCard(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes after the caller's modifier, so any padding the caller adds stays outside
    // the tappable area. When unselected, the border is medium grey and the fill white.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(
            width = 1.dp,
            color = if (isSelected) MHFTheme.color.blue.accent else MHFTheme.color.grey.greyMedium,
        ),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) MHFTheme.color.blue.light else MHFTheme.color.white,
        ),
    ) {
        // The padding sits inside the card, so the text keeps 16 dp from the border on every side.
        Text(
            text = text,
            style = MHFTheme.typography.body.large.regular,
            color = MHFTheme.color.black,
            modifier = Modifier.padding(16.dp),
        )
    }
}
