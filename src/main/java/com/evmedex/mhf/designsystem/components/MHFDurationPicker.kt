/*
 * Lets the user pick a length of time in minutes from two scroll wheels inside a dialog pinned
 * near the bottom of the screen. The incoming duration seeds the remembered hour and minute parts
 * and each wheel's starting index. Scrolling either wheel updates its own part and then rebuilds
 * the running total from both parts, so the two wheels share that state. The total leaves the
 * picker only when the button is pressed, through onDismiss. Dismissing the dialog any other way
 * calls onDismissRequest with no value.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.ozcanalasalvar.wheelview.WheelView

/**
 * duration and the value passed to onDismiss are both total minutes, built as hours times 60 plus
 * minutes.
 */
@Composable
fun MHFDurationPicker(
    duration: Int = 0,
    onDismiss: (duration: Int) -> Unit,
    onDismissRequest: () -> Unit = {}
) {
    // Holds the total sent by the button; until a wheel reports a focused item it still equals the
    // passed duration.
    var selectedDuration by remember { mutableIntStateOf(duration) }
    // Splits the starting total into its two parts, for example 95 gives hour part 1 and minute
    // part 35.
    var hourPart by remember { mutableIntStateOf(duration / 60) }
    var minutePart by remember { mutableIntStateOf(duration % 60) }

    // Two-digit labels 00 to 23; the list index equals the hour, so a wheel index can be used as
    // the hour directly.
    val hoursList = (0..23).map { if (it < 10) "0$it" else "$it" }
    // Labels 00, 05 and so on up to 60, thirteen entries in all; index i stands for i times 5
    // minutes.
    val minutesList = (0..60 step 5).map { if (it < 10) "0$it" else "$it" }

    // Starting wheel indexes come from the parameter, not from the remembered state. For 95 the
    // hour wheel starts at index 1 and the minute wheel at 35 / 5 = 7, the "35" label. A minute
    // value that is not a multiple of 5 rounds down, so 97 also starts at index 7.
    val selectedHour = duration / 60
    val selectedMinute = (duration % 60) / 5

    // Turning off the platform default width lets the box below fill the window, so the card spans
    // the width less 16 dp on each side.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Bottom alignment plus the 32 dp bottom padding keeps the card near the lower edge rather
        // than centred.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 32.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                modifier = Modifier.background(
                    color = Color.White,
                    shape = RoundedCornerShape(20.dp)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.duration),
                    modifier = Modifier
                        .padding(16.dp),
                    style = MHFTheme.typography.heading.h4.copy(
                        color = MHFTheme.color.black,
                        textAlign = TextAlign.Center
                    )
                )

                HorizontalDivider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = MHFTheme.color.grey.greySoft
                )

                Row(
                    modifier = Modifier
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The focused index maps straight to hours, and the total is rebuilt with the
                    // latest minute part; index 2 with 35 minutes gives 155.
                    WheelView(
                        modifier = Modifier.width(75.dp),
                        itemSize = DpSize(25.dp, 25.dp),
                        selection = selectedHour,
                        itemCount = hoursList.size,
                        rowOffset = 2,
                        isEndless = false,
                        onFocusItem = { index ->
                            hourPart = index
                            selectedDuration = hourPart * 60 + minutePart
                        },
                        content = { Text(text = hoursList[it], color = Color.Black, fontSize = 17.sp, textAlign = TextAlign.Start) }
                    )

                    Text(
                        text = ":",
                        modifier = Modifier
                            .padding(8.dp),
                        style = MHFTheme.typography.heading.h3.copy(
                            color = MHFTheme.color.black,
                            textAlign = TextAlign.Center
                        )
                    )

                    // The focused index is scaled back to minutes, so index 7 gives 35, and the
                    // total is then recomputed with the current hour part.
                    WheelView(
                        modifier = Modifier.width(75.dp),
                        itemSize = DpSize(25.dp, 25.dp),
                        selection = selectedMinute,
                        itemCount = minutesList.size,
                        rowOffset = 2,
                        isEndless = false,
                        onFocusItem = { index ->
                            minutePart = index * 5
                            selectedDuration = hourPart * 60 + minutePart
                        },
                        content = { Text(text = minutesList[it], color = Color.Black, fontSize = 17.sp, textAlign = TextAlign.Start) }
                    )
                }

                // Passes the current total out; the dialog has no visibility state of its own, so
                // the caller must stop showing it.
                MHFButton(
                    text = stringResource(id = R.string.add),
                    onClick = { onDismiss(selectedDuration) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(
                        bottomEnd = 20.dp,
                        bottomStart = 20.dp
                    ),
                    containerColor = MHFTheme.color.black,
                    contentColor = Color.White,
                )
            }
        }
    }
}

@PreviewTheme
@Composable
fun MHFDurationPickerPreview() {
    // Uses the default duration of 0, so both wheels start at index 0.
    MHFDurationPicker(
        onDismiss = {},
    )
}
