/*
 * Checks the formatters that turn chart values into axis labels: hours on a scale running past 24
 * wrap into the next day in 12-hour and 24-hour form, and minutes become hours and minutes.
 */
package com.cysaren.tavie.chartlib.formatters

import org.junit.Assert.assertEquals
import org.junit.Test

class HourAxisFormattersTest {

    @Test
    fun sleepAxisHoursPastMidnightWrapToTheMorning() {
        val twelve = HourAxisFormatter12()
        assertEquals("12 am", twelve.getFormattedValue(0f, null))
        assertEquals("1 pm", twelve.getFormattedValue(13.5f, null))
        // 30 - 24 = 6 gives 6 am, and 40 - 24 = 16 gives 4 pm.
        assertEquals("6 am", twelve.getFormattedValue(30f, null))
        assertEquals("4 pm", twelve.getFormattedValue(40f, null))
        // Midnight, the next noon and the next midnight.
        assertEquals(listOf("12 am", "12 pm", "12 am"), listOf(24f, 36f, 48f).map { twelve.getFormattedValue(it, null) })
        // Half hours (an axis from 20.5) keep the twelve.
        assertEquals(listOf("12 pm", "12 am"), listOf(12.5f, 24.5f).map { twelve.getFormattedValue(it, null) })

        val twentyFour = HourAxisFormatter24()
        assertEquals("22:00", twentyFour.getFormattedValue(22f, null))
        // 30.75 wraps to 6, and the fraction is dropped.
        assertEquals("6:00", twentyFour.getFormattedValue(30.75f, null))
        // 48 shows as 24:00, not 0:00.
        assertEquals(listOf("12:00", "16:00", "24:00"), listOf(36f, 40f, 48f).map { twentyFour.getFormattedValue(it, null) })
    }

    @Test
    fun minutesShowAsHoursAndTwoDigitMinutes() {
        val formatter = HourAxisValueFormatter()
        // 125 = 2 × 60 + 5. A zero hour count is padded to 00, while 2 is not.
        assertEquals("2h05", formatter.getFormattedValue(125f, null))
        assertEquals("00h45", formatter.getFormattedValue(45f, null))
    }
}
