package com.evmedex.mhf.designsystem.components

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme
import java.util.Date
import java.util.TimeZone

/**
 * Shows the date picker with `date` (epoch millis) preselected. Confirm passes on the chosen date
 * (its local midnight), or `date` if nothing is selected, then closes the dialog. The picker counts
 * days as UTC midnights, so local times are shifted by the zone's offset on the way in and out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MHFDatePickerDialog(
    date: Long,
    onDateSelected: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = date + TimeZone.getDefault().getOffset(date),
        // Only today and past dates can be picked
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // Reads the clock on every call, so the cutoff moves with time. A day is
                // selectable once its UTC start is at or before the local time read as UTC.
                val now = Date().time
                return utcTimeMillis <= now + TimeZone.getDefault().getOffset(now)
            }
        })
    // Read during composition so it stays current with selection changes. It is null when no day
    // is selected, hence the fallback to `date` on confirm.
    val selectedDate = datePickerState.selectedDateMillis
    DatePickerDialog(
        onDismissRequest = { onDismiss.invoke() },
        confirmButton = {
            MHFButton(
                text = stringResource(R.string.done_upper),
                onClick = {
                    onDateSelected(selectedDate?.let { it - TimeZone.getDefault().getOffset(it) } ?: date)
                    onDismiss()
                },
                contentColor = Color.White
            )
        },
        dismissButton = {
            MHFButton(
                onClick = { onDismiss() },
                text = stringResource(R.string.cancel),
                contentColor = Color.White
            )
        },
        colors = DatePickerDefaults.colors(
            containerColor = Color.White,
            selectedDayContentColor = MHFTheme.color.black,
            navigationContentColor = MHFTheme.color.black,
            titleContentColor = MHFTheme.color.black,
            weekdayContentColor = MHFTheme.color.black,
            yearContentColor = MHFTheme.color.black,
        ),
        content = {
            DatePicker(
                state = datePickerState,
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    containerColor = Color.White,
                    titleContentColor = MHFTheme.color.black,
                    weekdayContentColor = MHFTheme.color.black,
                    yearContentColor = MHFTheme.color.black,
                    dayContentColor = MHFTheme.color.black,
                    selectedDayContainerColor = MHFTheme.color.blue.accent,
                    selectedDayContentColor = Color.White,
                    todayContentColor = MHFTheme.color.blue.accent,
                    navigationContentColor = MHFTheme.color.black,
                    disabledDayContentColor = MHFTheme.color.grey.greyMedium
                )
            )
        }
    )
}

@Composable
@Preview
fun MHFDatePickerDialogPreview() {
    // The current time is used so that today is preselected and selectable.
    MHFDatePickerDialog(System.currentTimeMillis(), {}, {})
}
