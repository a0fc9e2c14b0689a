/*
 * Lays out the date line of the add-sleep form: a round purple badge with a star, a fixed date
 * label, and the chosen date pushed to the far end. The state supplies the date text. Tapping that
 * date sends an action asking for the calendar.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.utils.format

/**
 * Being a composable function type that takes ColumnScope, an instance can be passed wherever
 * column content is expected. The scope argument itself is never read.
 */
class AddSleepDateRow(
    private val onAction: (AddSleepAction) -> Unit,
    private val state: AddSleepState,
) : @Composable (ColumnScope) -> Unit{
    @Composable
    override fun invoke(
        columnScope: ColumnScope
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A fixed 32dp circle with an 18dp white icon centred in it. The null content
            // description marks the icon as decorative for accessibility services.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(Color(0xFF5A29E4), shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Star,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.size(18.dp)
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            Text(
                modifier = Modifier.clickable(onClick = {}),
                text = stringResource(R.string.date),
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Black
            )

            // Weight is available because this block runs in RowScope. It takes all leftover
            // width, so the selected date sits against the right padding.
            Spacer(modifier = Modifier.weight(1f))

            // Formats selectedDate with the given pattern: abbreviated month, two-digit day,
            // four-digit year. A tap only emits OnShowCalendarClicked, leaving the calendar to
            // whoever handles the action.
            Text(
                modifier = Modifier.clickable(onClick = {
                    onAction(
                        AddSleepAction.OnShowCalendarClicked
                    )
                }),
                text = state.selectedDate.format("MMM dd, yyyy"),
                style = MaterialTheme.typography.bodyMedium,
                color = Color(0xFF2A7CFB),
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
