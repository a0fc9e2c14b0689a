package com.evmedex.mhf.designsystem.utils

/**
 * Whole minutes in a number of seconds, rounded down. Callers use both forms.
 */
fun Int.secondsToMinutes(): Int = this / 60

@JvmName("secondsToMinutesOf")
fun secondsToMinutes(seconds: Int): Int = seconds.secondsToMinutes()
