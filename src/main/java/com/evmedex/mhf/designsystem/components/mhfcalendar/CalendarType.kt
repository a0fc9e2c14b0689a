/*
 * Lists the two calendar modes: choosing dates, or showing events.
 */
package com.evmedex.mhf.designsystem.components.mhfcalendar

enum class CalendarType {
    SELECT,
    EVENT,
}
