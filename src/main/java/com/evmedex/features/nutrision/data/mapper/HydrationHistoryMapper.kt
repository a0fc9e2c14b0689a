/*
 * Converts hydration history between its domain model and its stored entity, keeping dates as
 * epoch millis in the system time zone.
 */
package com.evmedex.features.nutrision.data.mapper

import com.evmedex.features.nutrision.domain.models.HydrationHistory
import com.evmedex.mhf.core.common.data.local.entities.HydrationHistoryEntity
import java.time.Instant
import java.time.ZoneId

/**
 * A missing beverage is stored as id 0, and the date as the millis of its midnight.
 */
internal fun HydrationHistory.toEntity(): HydrationHistoryEntity = HydrationHistoryEntity(
    localId = localId,
    id = id,
    beverageId = beverage?.id ?: 0,
    quantity = quantity,
    date = date.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
)

/**
 * A null localId reads back as 0, and no beverage is set here because the entity holds only its
 * id.
 */
internal fun HydrationHistoryEntity.toDomain(): HydrationHistory = HydrationHistory(
    id = id,
    localId = localId ?: 0,
    quantity = quantity,
    date = Instant.ofEpochMilli(this.date).atZone(ZoneId.systemDefault()).toLocalDate()
)
