/*
 * Shows a centered header row with the date range of one seven-day week and round back and forward
 * buttons on either side. The range text comes from weekStart. The buttons only report -1 or +1
 * through onWeekChange, so the caller must move weekStart for the header to change.
 */
package com.evmedex.mhf.designsystem.components.mhfcalendar.weekly

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.utils.format

import java.util.Calendar

@Composable
fun WeekHeader(
    weekStart: Calendar,
    onWeekChange: (Int) -> Unit,
) {
    // Cloning keeps add from changing the caller's weekStart. Adding 6 days carries over month
    // ends, so a week starting on the 28th of a 31-day month ends on the 3rd of the next month.
    val weekEnd = (weekStart.clone() as Calendar).apply { add(Calendar.DAY_OF_WEEK, 6) }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WeekChangeButton(
            icon = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Previous Week",
            onClick = { onWeekChange(-1) },
        )

        // Only the end date includes the year, so a week that crosses a year boundary shows the
        // year once. The 1f weight gives the text all the width left between the two 32dp buttons.
        Text(
            text =
                weekStart.time.format("MMM dd - ") +
                    weekEnd.time.format("MMM dd, yyyy"),

            modifier = Modifier.weight(1f),
            color = MHFTheme.color.black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        WeekChangeButton(
            icon = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = "Next Week",
            onClick = { onWeekChange(1) },
        )
    }
}

@Composable
private fun WeekChangeButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
) {
    // The grey circular background is drawn within the button's fixed 32dp size.
    IconButton(
        onClick = onClick,
        modifier =
            Modifier
                .background(
                    MHFTheme.color.grey.greySoft,
                    CircleShape,
                ).size(32.dp),
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            tint = MHFTheme.color.black,
        )
    }
}
