package com.evmedex.mhf.utils

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Date
import java.util.Locale

/**
 * Formats with a SimpleDateFormat pattern in the default locale and time zone.
 */
fun Date.format(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(this)

/**
 * Formats a java.time date or date-time with a DateTimeFormatter pattern in the default locale.
 */
fun TemporalAccessor.format(format: String): String =
    DateTimeFormatter.ofPattern(format, Locale.getDefault()).format(this)

/**
 * The same for the ThreeTen backport types.
 */
fun org.threeten.bp.temporal.TemporalAccessor.format(format: String): String =
    org.threeten.bp.format.DateTimeFormatter.ofPattern(format, Locale.getDefault()).format(this)

fun Date.isToday(): Boolean =
    toInstant().atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()

/**
 * A server timestamp to epoch millis: "yyyy-MM-dd HH:mm:ss" in the default time zone (the form the
 * app sends), or an ISO-8601 instant such as "2024-05-01T08:30:00.000000Z".
 */
fun String.toTimestampMillis(): Long =
    if (contains('T')) {
        Instant.parse(this).toEpochMilli()
    } else {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)!!.time
    }

/**
 * A "yyyy-MM-dd" date to the epoch millis of its start in the default time zone.
 */
fun String.dateToTimestampMillis(): Long =
    LocalDate.parse(take(10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * Minutes as text: "45 min" under an hour, else hours and minutes padded to two digits ("02h 05min").
 */
fun Int.durationToString(): String =
    if (this < 60) "$this min" else "%02dh %02dmin".format(this / 60, this % 60)
