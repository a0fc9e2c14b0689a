/*
 * Base calendar entry holding a date and a selection flag; both are open so subclasses can
 * override them.
 */
package com.evmedex.mhf.designsystem.components.mhfcalendar

import java.time.LocalDate

open class CalendarEvent(
    open val date: LocalDate,
    open val isSelected: Boolean = false,
)
