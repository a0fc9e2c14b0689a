/*
 * Calendar event with an optional colour and no colour by default. Its overridden date and
 * selection flag are also passed to the base constructor, so both views of the fields match.
 */
package com.evmedex.mhf.designsystem.components.mhfcalendar

import androidx.compose.ui.graphics.Color
import java.time.LocalDate

data class NutritionCalendarEvent(
    override val date: LocalDate,
    val color: Color? = null,
    override val isSelected: Boolean = false,
) : CalendarEvent(date, isSelected)
