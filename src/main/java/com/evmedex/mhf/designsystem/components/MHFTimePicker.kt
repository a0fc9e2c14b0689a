/*
 * Wraps a Material3 TimePicker in an AlertDialog with themed Done and Cancel buttons. A Calendar
 * built from the incoming epoch millis supplies the picker's starting hour and minute. On confirm,
 * the same Calendar has only its hour and minute replaced before it is handed back. Both the
 * Cancel button and a dismiss request run onDismiss. Confirm runs only onConfirm, so closing the
 * dialog after a confirm is up to the caller.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.evmedex.core.desingsystem.R
import java.util.Calendar

/**
 * Shows a 24-hour time picker on the time of `date` (epoch millis). Confirm passes on `date` with
 * the chosen hour and minute, as epoch millis.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MHFTimePicker(
    date: Long,
    onConfirm: (Long) -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Uses the device's default time zone, so the hour shown is local time for date.
    val calendar = Calendar.getInstance().apply { timeInMillis = date }
    // The picker state is remembered, so these initial values apply only when the state is first
    // created.
    val timePickerState = rememberTimePickerState(
        initialHour = calendar.get(Calendar.HOUR_OF_DAY),
        initialMinute = calendar.get(Calendar.MINUTE),
        is24Hour = true,
    )
    // Confirm keeps the day, seconds and milliseconds of date. Example: date at 10:15:30.250 with
    // 08:05 chosen gives the same day at 08:05:30.250.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            MHFButton(
                text = stringResource(R.string.done_upper),
                onClick = {
                    calendar.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                    calendar.set(Calendar.MINUTE, timePickerState.minute)
                    onConfirm(calendar.timeInMillis)
                },
                contentColor = Color.White,
            )
        },
        dismissButton = {
            MHFButton(
                text = stringResource(R.string.cancel),
                onClick = onDismiss,
                contentColor = Color.White,
            )
        },
        text = { TimePicker(state = timePickerState) },
        containerColor = Color.White,
    )
}
