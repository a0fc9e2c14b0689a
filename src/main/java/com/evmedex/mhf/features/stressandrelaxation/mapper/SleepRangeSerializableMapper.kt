/*
 * Copies bed and wake times between SleepRange and its serializable counterpart so a range can be
 * encoded and decoded. JvmName sets the generated JVM class name for these functions.
 */
@file:JvmName("SleepRangeSerializableKt")

package com.evmedex.mhf.features.stressandrelaxation.mapper

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange

fun SleepRange.toSleepRangeSerializable(): SleepRangeSerializable {
    return SleepRangeSerializable(
        bedTime = bedTime,
        wakeTime = wakeTime
    )
}

fun SleepRangeSerializable.toSleepRange(): SleepRange {
    return SleepRange(
        bedTime = bedTime,
        wakeTime = wakeTime
    )
}
