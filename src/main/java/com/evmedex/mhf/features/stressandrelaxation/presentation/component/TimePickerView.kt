/*
 * Embeds an inflated SleepTimePicker Android view in Compose and overlays the current range as
 * large centered white text. The update block loads the given SleepRange's bed and wake times into
 * the picker and installs a listener. Each listener call turns the picked times into today's
 * date-times, rolls the wake time to the next day when needed, updates the text and reports the
 * new range through onTimeRangeChange.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.component

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.appsci.sleep.timepicker.SleepTimePicker
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.sleepandrelaxation.presentation.R
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

@Composable
internal fun SleepTimePickerView(
    modifier: Modifier = Modifier,
    selectedRange: SleepRange,
    onTimeRangeChange: (SleepRange) -> Unit = {}
) {
    // Shows "07:00" only until the first update pass replaces it with the text of selectedRange.
    var selectedTime by remember { mutableStateOf("07:00") }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The update lambda is remembered with selectedRange and onTimeRangeChange as keys, so it
        // is rebuilt, and the picker reset and its listener replaced, only when one of them
        // changes.
        AndroidView(
            factory = { context ->
                LayoutInflater.from(context)
                    .inflate(R.layout.sleep_time_picker, null)
            },
            update = remember(selectedRange, onTimeRangeChange) {
                { view ->
                    val timePicker = view.findViewById<SleepTimePicker>(R.id.timePicker)!!
                    var isNextDay =selectedRange.isNextDay
                    selectedTime = selectedRange.toString()
                    // Later listener calls copy from the last result, so fields this code never
                    // sets carry over from selectedRange.
                    var currentSleepRange = selectedRange.copy()
                    val bedTimeT = selectedRange.bedTime.toLocalTime()
                    val wakeTimeT = selectedRange.wakeTime.toLocalTime()
                    timePicker.setTime(bedTimeT, wakeTimeT)
                    timePicker.listener ={ bedTime, wakeTime->
                        if (bedTime != null && wakeTime != null) {
                            // Both times are pinned to today's date. For example, bed 23:00 and
                            // wake 07:00 give a bed time after the wake time, so the wake time
                            // moves to 07:00 tomorrow and isNextDay becomes true.
                            var bedDateTime = bedTime.atDate(LocalDate.now())
                            var wakeDateTime = wakeTime.atDate(LocalDate.now())

                            // A bed time after the wake time means waking up on the following day
                            if(bedDateTime.isAfter(wakeDateTime)){
                                wakeDateTime = wakeDateTime.plusDays(1)
                                isNextDay = true
                            } else {
                                isNextDay = false
                            }
                             currentSleepRange =
                                currentSleepRange.copy(bedTime = bedDateTime, wakeTime = wakeDateTime,isNextDay = isNextDay)

                            selectedTime = currentSleepRange.toString()
                            onTimeRangeChange(currentSleepRange)
                        }
                    }
                    view.invalidate()
                }
            }
        )
        // The text is declared after the AndroidView, so it is drawn on top of the picker.
        Text(
            text = selectedTime,
            modifier = Modifier.align(Alignment.Center),
            style = MHFTheme.typography.heading.h1.copy(
                color = Color.White,
                fontSize = 41.sp
            )
        )

    }
}
@Preview
@Composable
fun SleepTimePickerViewPreview() {
    // The preview range runs from midnight to 07:00 on the same day, so the bed time is before the
    // wake time.
    val bedTime = LocalTime.of(0, 0)
    val wakeTime = LocalTime.of(7, 0)

    val sleepTimeRangeData = SleepRange(bedTime = bedTime.atDate(
        LocalDate.now()), wakeTime = wakeTime.atDate(LocalDate.now()))

    SleepTimePickerView(
        selectedRange = sleepTimeRangeData
    )
}
