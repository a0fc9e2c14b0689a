/*
 * Converts history rows between the storage entity and the domain model in both directions,
 * copying them field by field.
 */
package com.evmedex.features.physicalactivity.data.mapper

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityHistoryEntity

fun PhysicalActivityHistoryEntity.toDomain(): PhysicalActivityHistory = PhysicalActivityHistory(
    id = id,
    calories = calories,
    duration = duration,
    source = source,
    goalCalories = goalCalories,
    goalDuration = goalDuration,
    weight = weight,
    date = date,
)

/**
 * A null calories, goalCalories or goalDuration becomes 0, and idActivity takes the attached
 * physicalActivity's id, or 0 without one. For example, null calories and no activity give
 * calories 0 and idActivity 0.
 */
fun PhysicalActivityHistory.toLocalEntity(): PhysicalActivityHistoryEntity =
    PhysicalActivityHistoryEntity(
        id = id,
        calories = calories ?: 0,
        duration = duration,
        source = source,
        goalCalories = goalCalories ?: 0,
        goalDuration = goalDuration ?: 0,
        weight = weight,
        idActivity = physicalActivity?.id ?: 0,
        date = date
    )
