/*
 * Calendar event carrying an optional Int icon, null by default. Its date and selection flag are
 * overridden and forwarded to the base class.
 */
package com.evmedex.mhf.designsystem.components.mhfcalendar

import java.time.LocalDate

data class QuickReliefCalendarEvent(
    override val date: LocalDate,
    val icon: Int? = null,
    override val isSelected: Boolean = false,
) : CalendarEvent(date, isSelected)
