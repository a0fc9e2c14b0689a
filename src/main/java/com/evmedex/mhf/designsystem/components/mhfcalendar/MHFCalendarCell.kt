/*
 * Draws one day cell of a month calendar grid. MHFMonthlyCalendarCell turns the Date into a
 * Calendar and draws nothing when its month differs from the shown month. Otherwise it draws an
 * icon or circle cell for CalendarType.EVENT and a tappable cell for every other type. A tap
 * reports the day's LocalDate through onDateSelected, and the caller passes its selection back in
 * as selectedDate; both sides convert through the system time zone, so they match.
 */
package com.evmedex.mhf.designsystem.components.mhfcalendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.utils.format
import com.evmedex.mhf.utils.isToday
import java.text.MessageFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date

@Composable
fun MHFMonthlyCalendarCell(
    date: Date,
    month: Calendar,
    event: CalendarEvent?,
    calendarType: CalendarType,
    selectedDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit
) {
    val calDay = Calendar.getInstance()
    calDay.time = date

    // Only the month field is compared, so padding days from the previous or next month fail this
    // test and draw nothing.
    val isCurrentMonth = calDay.get(Calendar.MONTH) == month.get(Calendar.MONTH)
    val isToday = calDay.time.isToday()

    // Both sides are formatted as "yyyy-MM-dd", so the match is by calendar day and ignores time
    // of day. A null selectedDate gives null, which never equals a string, so no cell shows as
    // selected.
    val isSelected = selectedDate?.format("yyyy-MM-dd") == date.toInstant().atZone(
        ZoneId.systemDefault()
    ).toLocalDate().format("yyyy-MM-dd")

    if (isCurrentMonth) {
        when (calendarType) {
            CalendarType.EVENT -> {
                // The cast throws for any CalendarEvent that is not a QuickReliefCalendarEvent. A
                // null event gives a null icon, which draws the plain circle.
                val icon = event?.let { (it as QuickReliefCalendarEvent).icon }

                QuickReliefCalendarCellEvent(icon, calDay, isToday)
            }
            else -> {
                CalendarCellSelect(calDay, isSelected, onDateSelected)
            }
        }
    }
}

/**
 * Draws the day number above a 40dp circle, accent-coloured for today and soft grey otherwise,
 * with no icon and no click handling.
 */
@Composable
fun CalendarCellEvent(
    calDay: Calendar,
    isToday: Boolean
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = calDay.get(Calendar.DAY_OF_MONTH).toString(),
            color = MHFTheme.color.blue.main,
            fontSize = 12.sp,
            fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal
        )

        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    if (isToday) MHFTheme.color.blue.accent else MHFTheme.color.grey.greySoft,
                    shape = CircleShape
                )
        )

    }
}



@Composable
fun QuickReliefCalendarCellEvent(
    icon: Int?,
    calDay: Calendar,
    isToday: Boolean
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = calDay.get(Calendar.DAY_OF_MONTH).toString(),
            color = MHFTheme.color.blue.main,
            fontSize = 12.sp,
            fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal
        )
        // With no icon this draws the same circle as CalendarCellEvent. Otherwise the drawable
        // resource id is cropped to the same 40dp, so cells line up.
        if (icon == null) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        if (isToday) MHFTheme.color.blue.accent else MHFTheme.color.grey.greySoft,
                        shape = CircleShape
                    )
            )
        } else {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun CalendarCellSelect(
    calDay: Calendar,
    isSelected: Boolean,
    onDateSelected: (LocalDate) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    if (isSelected) MHFTheme.color.blue.accent else Color.White,
                    shape = CircleShape
                )
                .clickable {
                    // Converts through the system zone, like isSelected does, so a tapped day
                    // compares equal once it comes back as selectedDate.
                    onDateSelected(
                        calDay.time.toInstant()
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate())
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = MessageFormat.format("{0,number,00}", calDay.get(Calendar.DAY_OF_MONTH)),
                color = if (isSelected) Color.White else MHFTheme.color.black,
                fontSize = 12.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
