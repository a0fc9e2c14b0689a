/*
 * Shows a swipeable month calendar: a horizontal pager maps each page number to a month offset
 * from today, and each page draws a six-week grid of day cells. The page in view drives a
 * remembered Calendar, which feeds the header text and the onMonthChange callback. The header
 * arrows scroll the pager by one page. In SELECT mode with a selected date, the header shows that
 * date instead of the month, and events are matched to cells by calendar date.
 */
package com.evmedex.mhf.designsystem.components.mhfcalendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.utils.format

import kotlinx.coroutines.launch

import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar

@Composable
fun MHFMonthlyCalendar(
    onMonthChange: (Calendar) -> Unit = {},
    onDateSelected: (LocalDate) -> Unit = {},
    selectedDate: LocalDate? = null,
    events: List<CalendarEvent> = emptyList(),
    calendarType: CalendarType = CalendarType.EVENT,
) {

    val today = remember { Calendar.getInstance() }
    // Start in the middle of the page range so the pager can move into past and future months.
    val initialPage = 1_073_741_823
    // The initial page is Int.MAX_VALUE / 2 rounded down, so page minus initialPage serves as a
    // month count from today in both directions.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = {Int.MAX_VALUE})
    val coroutineScope = rememberCoroutineScope()

    // Builds a fresh Calendar on each call from today's instant plus (page - initialPage) months.
    // For example, page initialPage + 2 is two months ahead. Calendar.add clamps the day, so 31
    // January plus one month lands on the last day of February.
    val getCalendarForPage: (Int) -> Calendar = { page ->
        Calendar.getInstance().apply {
            time = today.time
            val monthDiff = page - initialPage
            add(Calendar.MONTH, monthDiff)
        }
    }

    // Held in state so the header recomposes when the pager settles on another page; the
    // LaunchedEffect below keeps it in step with the pager.
    var currentCalendar by remember { mutableStateOf(getCalendarForPage(pagerState.currentPage)) }

    // Keyed on currentPage, so it runs at first composition and again on each page change, which
    // means onMonthChange also fires for the starting month.
    LaunchedEffect(pagerState.currentPage) {
        currentCalendar = getCalendarForPage(pagerState.currentPage)
        onMonthChange(currentCalendar)
    }

    Column(modifier = Modifier.padding(16.dp)) {
        CalendarHeader(
            currentCalendar,
            calendarType = calendarType,
            selectedDate = selectedDate,
            onMonthChange = { direction ->
                coroutineScope.launch {
                    // direction is -1 or +1 from the header arrows, so each tap animates one month
                    // back or forward. The coroutine is needed because animateScrollToPage
                    // suspends.
                    pagerState.animateScrollToPage(pagerState.currentPage + direction)
                }
            }
        )
        Spacer(modifier = Modifier.height(12.dp))
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            val monthCalendar = getCalendarForPage(page)
            // Each page computes its month from its own page number rather than from
            // currentCalendar, so pages next to the current one show their own month while being
            // swiped.
            CalendarGrid(
                monthCalendar,
                events,
                calendarType,
                selectedDate,
                onDateSelected = onDateSelected,
            )
        }
    }
}

@Composable
fun CalendarHeader(
    calendarMonth: Calendar,
    calendarType : CalendarType,
    selectedDate: LocalDate? ,
    onMonthChange: (Int) -> Unit
) {
    // The selected day is shown only in SELECT mode with a non-null date. Otherwise the month and
    // year of calendarMonth are shown, with the first letter upper-cased.
    val currentHeaderText = if (calendarType == CalendarType.SELECT && selectedDate != null) {
        selectedDate.format("EEE dd, MMMM yyyy")
    } else {
        // Converts the Calendar's instant to a LocalDate in the device time zone so it can be
        // formatted with a date pattern.
        val localDate = calendarMonth.time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        localDate.format("MMMM, yyyy").replaceFirstChar { it.uppercase() }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MonthChangeButton(
            icon = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Prev Month",
            onClick = { onMonthChange(-1) }
        )

        Text(
            text = currentHeaderText.replaceFirstChar { it.uppercase() },
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        MonthChangeButton(
            icon = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = "Next Month",
            onClick = { onMonthChange(1) }
        )
    }
}

@Composable
fun MonthChangeButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .background(MHFTheme.color.grey.greySoft, CircleShape)
            .size(32.dp)
    ) {
        Icon(
            icon,
            contentDescription = contentDescription,
            tint = Color.Black
        )
    }
}

@Composable
fun CalendarGrid(
    month: Calendar,
    events: List<CalendarEvent>,
    calendarType : CalendarType,
    selectedDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit
) {

    // Cloned so that moving to the first of the month and stepping through days leaves the
    // caller's month Calendar unchanged; each cell still receives that Calendar.
    val cal = month.clone() as Calendar
    cal.set(Calendar.DAY_OF_MONTH, 1)
    // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 gives how many days the
    // first of the month falls after Sunday. For example, a first on Wednesday (4) gives 3, and
    // the grid starts three days earlier.
    var firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
    firstDayOfWeek -= 1

    // Six weeks of days, starting on the Sunday on or before the first of the month.
    cal.add(Calendar.DAY_OF_MONTH, -firstDayOfWeek)

    // Forty-two cells make six rows of seven, enough for any month: a 31-day month starting on
    // Saturday needs 6 + 31 = 37 cells. Each element reads cal.time before advancing, giving one
    // consecutive day per cell.
    val days = List(42) {
        val day = cal.time
        cal.add(Calendar.DAY_OF_MONTH, 1)
        day
    }

    Column {
        WeekDaysHeader()
        Spacer(modifier = Modifier.height(8.dp))
        days.take(42).chunked(7).forEach { week ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each cell takes the first event whose date equals its day, compared through
                // yyyy-MM-dd text, so later events on the same day are ignored. The event list is
                // scanned once per cell.
                week.forEach { date ->
                    val event = events.firstOrNull { LocalDate.parse(date.format("yyyy-MM-dd")) == it.date }
                    val weight = 1f

                    Box(
                        modifier = Modifier.weight(weight),
                        contentAlignment = Alignment.TopStart
                    ) {
                        MHFMonthlyCalendarCell(
                            date = date,
                            month = month,
                            event = event,
                            calendarType = calendarType,
                            selectedDate = selectedDate,
                            onDateSelected = onDateSelected
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
fun WeekDaysHeader() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Labels run Sunday through Saturday to match the grid, whose rows start on Sunday.
        val days =  listOf(
            stringResource(R.string.sun),
            stringResource(R.string.mon),
            stringResource(R.string.tus),
            stringResource(R.string.wed),
            stringResource(R.string.thu),
            stringResource(R.string.fri),
            stringResource(R.string.sat)
        )

        days.forEach {
            Text(
                text = it,
                modifier = Modifier.weight(1f),
                color = MHFTheme.color.blue.main,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}



@Preview
@Composable
fun PreviewMHFCalendarEvent() {
    // Previews EVENT mode with no events and no selection.
    val sampleEvents = emptyList<CalendarEvent>()
    MHFMonthlyCalendar(
        onMonthChange = {},
        onDateSelected = {},
        selectedDate = null,
        events = sampleEvents,
        calendarType = CalendarType.EVENT
    )
}

@Preview
@Composable
fun PreviewMHFCalendarSelect() {
    val date = LocalDate.now()
    // Previews SELECT mode with today selected, so the header shows today's full date, plus one
    // event on today.
    val sampleEvents = listOf(
        QuickReliefCalendarEvent(date, R.drawable.face_ok_on),
    )
    MHFMonthlyCalendar(
        onDateSelected = {},
        events = sampleEvents,
        calendarType = CalendarType.SELECT,
        selectedDate = LocalDate.now()
    )
}
