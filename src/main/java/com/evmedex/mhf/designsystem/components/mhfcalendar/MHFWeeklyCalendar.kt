/*
 * A swipeable week strip built with Jetpack Compose. A HorizontalPager with a huge page count
 * starts on its middle page, and each page index maps to a week offset from today.
 * MHFWeeklyCalendar works out each page's Sunday-start week, keeps the displayed week in state,
 * and reports the week's start and end to onWeekChange whenever the current page changes.
 * WeekHeader shows that range, and its chevrons scroll the pager by one page. WeekGrid draws seven
 * day circles, colors each by event, selection or default, and sends taps to onDateSelected.
 */
package com.evmedex.mhf.designsystem.components.mhfcalendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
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
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.utils.format
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlinx.coroutines.launch

@Composable
fun MHFWeeklyCalendar(
    modifier: Modifier = Modifier,
    selectedDate: LocalDate = LocalDate.now(),
    onWeekChange: (startDate: Calendar, endDate: Calendar) -> Unit = { _, _ -> },
    onDateSelected: (LocalDate) -> Unit = {},
    events: List<CalendarEvent> = emptyList()
) {
    // Captured once and kept across recompositions, so page offsets stay relative to the moment
    // the calendar first composed, even after midnight passes.
    val today = remember { Calendar.getInstance() }

    // --- Helper function to get the start of the week for any page index ---
    val getWeekForPage: (Int) -> Calendar = remember {
        { page ->
            val calendar = Calendar.getInstance()
            calendar.time = today.time
            // The offset is measured from the middle page. PAGER_MIDDLE_PAGE gives the current
            // week, middle + 1 the next week, and middle - 2 two weeks back; adding weeks keeps
            // the weekday.
            calendar.add(Calendar.WEEK_OF_YEAR, page - PAGER_MIDDLE_PAGE)
            // Set to start of the week (assuming Sunday)
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                // Steps back one day at a time, at most six times, until it reaches Sunday; a
                // Wednesday, for example, moves back three days.
                calendar.add(Calendar.DAY_OF_MONTH, -1)
            }
            // Reset time to midnight
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // Each call builds a fresh Calendar, so a caller can clone or change the result
            // without affecting other pages.
            calendar
        }
    }

    // With Int.MAX_VALUE pages and a start in the middle, about a billion weeks lie in each
    // direction, so the strip is effectively endless both ways.
    val pagerState = rememberPagerState(initialPage = PAGER_MIDDLE_PAGE, pageCount = { PAGER_TOTAL_PAGES })
    val coroutineScope = rememberCoroutineScope()

    // currentWeek holds the start date of the week displayed.
    var currentWeek by remember { mutableStateOf(getWeekForPage(pagerState.currentPage)) }

    // Updates the displayed week and reports the new week range when the page changes.
    LaunchedEffect(pagerState.currentPage) {
        // Derived from the page index rather than by shifting currentWeek, so the state always
        // matches the page on screen.
        val newValue = getWeekForPage(pagerState.currentPage)
        val newWeekEnd = newValue.clone() as Calendar
        // Adding 6 days to the Sunday midnight start gives Saturday midnight of the same week, so
        // the reported end is the start of the last day, not its end.
        newWeekEnd.add(Calendar.DAY_OF_WEEK, 6)

        // Update the state variables
        currentWeek = newValue

        // The effect also runs on first composition for the middle page, so onWeekChange fires for
        // the initial week as well as after each swipe.
        onWeekChange(newValue, newWeekEnd)
    }

    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WeekHeader(
            currentWeek = currentWeek,
            onWeekChange = { weekOffset ->
                coroutineScope.launch {
                    // The header only moves the pager. The LaunchedEffect above then updates
                    // currentWeek and calls onWeekChange once currentPage changes.
                    pagerState.animateScrollToPage(pagerState.currentPage + weekOffset)
                }
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { pageIndex ->
            // For each page, get the correct week start date and pass it down.
            val weekStart = getWeekForPage(pageIndex)
            WeekGrid(
                weekStart = weekStart, // Pass the calculated date
                events = events,
                selectedDate = selectedDate,
                onDateSelected = onDateSelected
            )
        }
    }
}

@Composable
private fun WeekHeader(
    currentWeek: Calendar, // Start date of the displayed week
    onWeekChange: (Int) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            modifier = Modifier
                .background(MHFTheme.color.grey.greySoft, CircleShape)
                .size(32.dp),
            onClick = { onWeekChange(-1) }
        ) {
            Icon(
                painter = rememberVectorPainter(Icons.Default.ChevronLeft),
                contentDescription = "Previous Week",
                tint = MHFTheme.color.black
            )
        }

        // Converts the Calendar to a LocalDate in the system zone, the same default zone that
        // Calendar.getInstance used.
        val startDate = currentWeek.time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val endDate = startDate.plusDays(6)

        // Only the end date carries the year, so a week that crosses into a new year shows its
        // start without a year.
        val text = "${startDate.format(DateTimeFormatter.ofPattern("MMM d"))} - ${endDate.format(DateTimeFormatter.ofPattern("MMM d, yyyy"))}"

        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = MHFTheme.color.black,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f)
        )

        IconButton(
            modifier = Modifier
                .background(MHFTheme.color.grey.greySoft, CircleShape)
                .size(32.dp),
            onClick = { onWeekChange(1) }
        ) {
            Icon(
                painter = rememberVectorPainter(Icons.Default.ChevronRight),
                contentDescription = "Next Week",
                tint = MHFTheme.color.black,
            )
        }
    }
}

@Composable
private fun WeekGrid(
    weekStart: Calendar, // Receives the correct start date for the page
    events: List<CalendarEvent>,
    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Cloned so that advancing day by day below does not change the weekStart Calendar passed
        // in by the caller.
        val calendar = weekStart.clone() as Calendar

        repeat(7) {
            val day = calendar.time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            val isSelected = day == selectedDate
            // find returns only the first event whose date matches, so any later events on the
            // same day do not affect the circle.
            val eventForDay = events.find { it.date == day }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .background(
                            color = when {
                                // An event outranks selection, so a selected day that has an event
                                // shows the event color, not the accent. A NutritionCalendarEvent
                                // with a null color, or any other event type, falls back to
                                // greyMedium.
                                eventForDay != null -> if (eventForDay is NutritionCalendarEvent) {
                                    eventForDay.color ?: MHFTheme.color.grey.greyMedium
                                } else {
                                    MHFTheme.color.grey.greyMedium
                                }
                                // Equality on LocalDate means only the exact selectedDate is
                                // highlighted, on whichever page contains it.
                                isSelected -> MHFTheme.color.blue.accent
                                else -> MHFTheme.color.grey.greyMedium
                            },
                            shape = CircleShape
                        )
                        .clickable { onDateSelected(day) }
                )

                Text(
                    text = day.dayOfMonth.toString(),
                    color = MHFTheme.color.black,
                    fontWeight = FontWeight.Bold,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 6.dp)
                )

                Text(
                    text = day.format("EEE"),
                    color = MHFTheme.color.black,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
            // Moves the clone forward one day after each column, so the seven repeats cover Sunday
            // through Saturday.
            calendar.add(Calendar.DATE, 1)
        }
    }
}

@Preview
@Composable
fun PreviewMHFWeeklyCalendar() {
    // with(DayOfWeek) moves within the ISO Monday-to-Sunday week. When today is a Sunday, both
    // sample dates fall in the previous Sunday-start week, so they appear one page back.
    val tuesdayDate = LocalDate.now().with(DayOfWeek.TUESDAY)
    val fridayDate = LocalDate.now().with(DayOfWeek.FRIDAY)

    val sampleEvents = listOf(
        NutritionCalendarEvent(
            date = tuesdayDate,
            color = Color(0xFF40C057)
        ),
        NutritionCalendarEvent(
            date = fridayDate,
            color = Color(0xFFFD7E14)
        ),
    )

    MHFWeeklyCalendar(
        events = sampleEvents
    )
}

// --- CONSTANTS ---
private const val PAGER_TOTAL_PAGES = Int.MAX_VALUE
/**
 * Integer division gives 1073741823, the page that stands for the current week.
 */
private const val PAGER_MIDDLE_PAGE = PAGER_TOTAL_PAGES / 2
