/*
 * Shows a full-width modal dialog where the user edits a bed-time and wake-time range and then
 * confirms it. SleepGoalDialog copies the incoming SleepRange into local Compose state. The picker
 * writes edits back into that state, and the time row and Done button read it again on each
 * recomposition. Closing through the header button, the back button or a tap outside goes to
 * onDismiss. Done hands the edited range to onDone but does not close the dialog itself, so the
 * caller controls whether it stays visible.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFH3Text
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import org.threeten.bp.LocalDateTime

/**
 * Sleep Goal Dialog
 * The dialog is a purple gradient with a title and a close button, a time picker and a done button.
 */
@Composable
fun SleepGoalDialog(
    onDismiss: () -> Unit,
    onDone: (SleepRange) -> Unit,
    selectedRange: SleepRange,
) {
    // remember has no key, so this state is seeded from selectedRange only on first composition.
    // If the caller passes a different range while the dialog stays shown, the local copy keeps
    // the user's edits and ignores the new value.
    var sleepRange by remember {
        mutableStateOf(
            selectedRange
        )
    }
    // Turning off the platform default width lets the content span the window, so the 10dp
    // horizontal padding on the Box below is the only side margin.
    val properties = DialogProperties(
        usePlatformDefaultWidth = false,
    )
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        Box(
            modifier = Modifier.padding(horizontal = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color(0xFF3E1382),
                                Color(0xFF290D54)
                            )
                        ),
                        shape = RoundedCornerShape(10.dp),
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DialogHeader(onDismiss)
                Spacer(Modifier.height(30.dp))
                // Reads the local state rather than the parameter, so the shown times follow
                // picker edits right away, before Done is pressed.
                TimeSelectionRow(bedTime = sleepRange.bedTime, wakeTime = sleepRange.wakeTime)
                Spacer(Modifier.height(30.dp))
                SleepTimePickerView(
                    modifier = Modifier.padding(20.dp),
                    selectedRange = sleepRange,
                ) {
                    // Each picker change replaces the whole range, which recomposes the time row
                    // and the Done button with the new value.
                    sleepRange = it
                }
                Spacer(
                    modifier = Modifier
                        .height(26.dp)
                )
                // Passes the current local range. Edits that were never confirmed are dropped if
                // the dialog is dismissed instead.
                DoneButton(onDone = onDone, selectedRange = sleepRange)
            }
        }
    }
}

@Composable
private fun DialogHeader(onDismiss: () -> Unit) {
    // Only the top corners are rounded, matching the 10dp rounded shape of the column background
    // beneath it.
    Box(
        modifier = Modifier
            .background(
                Color(0xFF4911A0),
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            )
            .height(56.dp)
            .fillMaxWidth()
    ) {
        MHFH3Text(
            text = stringResource(R.string.set_your_goal),
            modifier = Modifier
                .align(Alignment.Center),
            color = Color.White
        )
        // Uses the same onDismiss as the dialog's own dismiss request, so the close button, back
        // and tap outside all behave alike.
        IconButton(
            onClick = onDismiss,
            Modifier
                .align(Alignment.CenterEnd)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "Close",
                tint = Color.White,
                modifier = Modifier
                    .size(16.dp)
                    .padding(end = 8.dp)
            )
        }
    }
}

@Composable
private fun DoneButton(onDone: (SleepRange) -> Unit, selectedRange: SleepRange) {
    // The click lambda captures the range from this composition. Each state change recomposes this
    // button, so a click sends the latest edit.
    MHFButton(
        text = stringResource(R.string.done_upper),
        onClick = {
            onDone(selectedRange)
        },
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding(bottom = 16.dp),
        containerColor = Color(0xFF3E1382),
        contentColor = Color.White
    )
}

@Composable
fun SleepGoalDialogPreview() {
    // Both times keep today's date and the seconds from now(), so this gives bed at 00:00 and wake
    // at 07:00 on the same day, seven hours apart.
    val bedTime = LocalDateTime.now().withHour(0).withMinute(0)
    val wakeTime = LocalDateTime.now().withHour(7).withMinute(0)
    val selectedRange = SleepRange(
        bedTime = bedTime,
        wakeTime = wakeTime
    )
    SleepGoalDialog(onDismiss = { }, onDone = { }, selectedRange = selectedRange)

}
