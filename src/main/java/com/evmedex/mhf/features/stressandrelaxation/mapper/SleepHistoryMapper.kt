/*
 * Converts sleep history records between the domain model and SleepHistoryEntity, mapping createAt
 * to createdAt and rating to rate and copying the other fields unchanged.
 */
package com.evmedex.mhf.features.stressandrelaxation.mapper

import com.evmedex.mhf.core.common.data.local.entities.SleepHistoryEntity
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepHistory

fun SleepHistory.toLocalEntity(): SleepHistoryEntity {
    return SleepHistoryEntity(
        id = id,
        bedTime = bedTime,
        wakeTime = wakeTime,
        activity = activity,
        createdAt = createAt,
        updatedAt = updatedAt,
        weekTime = weekTime,
        mood = mood,
        goalSleep = goalSleep,
        rate = rating,
        goalSleepStart = goalSleepStart,
        goalSleepEnd = goalSleepEnd
    )
}
/**
 * A null entity activity becomes an empty string, so activity is never null in the domain model.
 * toLocalEntity then writes that empty string back rather than null.
 */
fun SleepHistoryEntity.toDomain(): SleepHistory {
    return SleepHistory(
        id = id,
        bedTime = bedTime,
        wakeTime = wakeTime,
        activity = activity ?: "",
        createAt = createdAt,
        updatedAt = updatedAt,
        weekTime = weekTime,
        mood = mood,
        goalSleep = goalSleep,
        rating = rate,
        goalSleepStart = goalSleepStart,
        goalSleepEnd = goalSleepEnd
    )
}
