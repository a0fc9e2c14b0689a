/*
 * Shows a bed time and a wake time side by side as two equal-width columns, each with a label
 * above an icon and an HH:mm time. TimeSelectionRow formats both LocalDateTime values with the
 * format helper and passes the strings and localized titles to TimeDisplay, which only draws them.
 * The date part of each value is dropped, and no state is kept, so new times appear only when new
 * arguments arrive.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.utils.format

import org.threeten.bp.LocalDateTime

/**
 * Only hours and minutes are shown, and nothing checks that wakeTime follows bedTime, so a 23:30
 * bed time and a 07:00 wake time the next day appear simply as 23:30 and 07:00.
 */
@Composable
fun TimeSelectionRow(
    bedTime: LocalDateTime,
    wakeTime: LocalDateTime,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both children take weight(1f), which splits the width left after the 10.dp side padding
        // in half, so the two columns line up whatever their title lengths. The wake column gets
        // the alarm icon through the default isBedTime of false.
        TimeDisplay(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.bed_time),
            time = bedTime.format("HH:mm"),
            isBedTime = true,
        )
        TimeDisplay(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.wake_up),
            time = wakeTime.format("HH:mm"),
        )
    }
}

/**
 * Title over an icon and time. isBedTime only picks the icon and its description: the sleep icon
 * when true, the alarm icon otherwise.
 */
@Composable
fun TimeDisplay(
    modifier: Modifier = Modifier,
    title: String,
    time: String,
    isBedTime: Boolean = false,
) {
    // The caller's modifier is applied first, so its weight holds before this 25.dp inner padding
    // is added.
    Column(
        modifier = modifier.padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth together with TextAlign.Start keeps the title left-aligned across the whole
        // column width.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style =
                MHFTheme.typography.body.medium.bold.copy(
                    color = MHFTheme.color.grey.greyMedium,
                    fontSize = 17.sp,
                    letterSpacing = 2.sp,
                ),
        )
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both drawables are tinted white to match the time text, whatever colours the
            // drawables have.
            Icon(
                painter = painterResource(id = if (isBedTime) R.drawable.ic_sleep else R.drawable.ic_alarm_24),
                contentDescription = if (isBedTime) "sleep" else "alarm",
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(24.dp),
                tint = Color.White,
            )
            // The time string is shown exactly as passed in, because TimeDisplay does no
            // formatting of its own.
            Text(
                text = time,
                style =
                    MHFTheme.typography.body.large.bold.copy(
                        color = Color.White,
                        fontSize = 17.sp,
                        letterSpacing = 2.sp,
                    ),
            )
        }
    }
}
