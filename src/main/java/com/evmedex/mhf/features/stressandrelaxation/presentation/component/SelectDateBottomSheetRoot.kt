/*
 * Shows a date picker as a full-screen dialog whose card sits at the bottom of the screen. The
 * public composable wraps the private card in a Dialog. The card keeps the chosen date in local
 * state, which the monthly calendar updates, and reports it only when the done button is pressed.
 * That single callback fires onDateSelected and then onDismiss, so confirming a date always closes
 * the dialog, while a plain dismiss request reports no date.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFTextButton
import com.evmedex.mhf.designsystem.components.mhfcalendar.CalendarType
import com.evmedex.mhf.designsystem.components.mhfcalendar.MHFMonthlyCalendar
import com.evmedex.mhf.designsystem.theme.MHFTheme
import java.time.LocalDate

@Composable
fun SelectDateBottomSheetRoot(
    initialDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Turning off the platform default width lets the dialog span the whole window, so the Box
    // below decides the card's position and margins.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Filling the dialog and aligning to BottomCenter places the card at the bottom, 16dp from
        // each side and 32dp above the bottom edge, like a bottom sheet.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The date is passed to the caller before onDismiss runs, so the caller has the new
            // value by the time it hides the dialog.
            BottomSheetContent(
                initialDate = initialDate,
                dismissRequest = {
                    onDateSelected(it)
                    onDismiss()
                }
            )
        }

    }
}


@Composable
private fun BottomSheetContent(
    initialDate: LocalDate,
    dismissRequest: (selectedDate: LocalDate) -> Unit = {},
) {
    // The remember block has no key, so initialDate is read only on first composition. A new
    // initialDate passed while the card is shown does not reset the selection. Calendar taps
    // change only this state until Done is pressed.
    var selectedDate by remember { mutableStateOf(initialDate) }

    Column(
        modifier = Modifier.background(
            color = Color.White,
            shape = RoundedCornerShape(20.dp),
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives the title all the row width the icon does not use, which pushes the
            // 24dp icon to the end.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = stringResource(R.string.date),
                style = MHFTheme.typography.heading.h4.copy(
                    color = MHFTheme.color.black
                )
            )
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                    }
            )
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            thickness = 1.dp,
            color = MHFTheme.color.grey.greySoft
        )
        // The calendar is driven from outside: it shows selectedDate and reports taps back, and
        // each tap rewrites the state and recomposes it.
        MHFMonthlyCalendar(
            onDateSelected = { selectedDate = it },
            selectedDate = selectedDate,
            calendarType = CalendarType.SELECT
        )

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            thickness = 1.dp,
            color = MHFTheme.color.grey.greySoft
        )
        // Done reports whatever date is selected. If the user never taps the calendar, that is
        // initialDate.
        MHFTextButton(
            text = stringResource(R.string.done_upper),
            onClick = {
                dismissRequest(selectedDate)
            },
            modifier = Modifier
                .align(Alignment.End)
                .padding(horizontal = 16.dp)
                .height(52.dp),
            contentColor = MHFTheme.color.blue.accent,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewStressLevelBottomSheet() {
    // The preview renders the card without the dialog and relies on the default no-op callback, so
    // pressing Done here does nothing.
    BottomSheetContent(
        initialDate = LocalDate.now()
    )
}
