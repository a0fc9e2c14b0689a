/*
 * Holds a bed time and wake time pair that kotlinx.serialization can encode, with each time
 * written as a string by LocalTimeSerializer.
 */
package com.evmedex.mhf.features.stressandrelaxation.mapper

import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

@Serializable
data class SleepRangeSerializable(
    @Serializable(with = LocalTimeSerializer::class)
    val bedTime: LocalDateTime,
    @Serializable(with = LocalTimeSerializer::class)
    val wakeTime: LocalDateTime
)
