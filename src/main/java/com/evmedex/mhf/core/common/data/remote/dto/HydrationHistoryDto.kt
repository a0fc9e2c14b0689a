package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.HydrationHistoryEntity
import com.evmedex.mhf.utils.dateToTimestampMillis
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Vessel amounts arrive as strings and are parsed only in toEntities.
 */
@Serializable
data class HydrationHistoryDto(
    val id: String,
    val date: String,
    val glass: String,
    @SerialName("small_bottle") val smallBottle: String,
    val bottle: String,
    @SerialName("big_bottle") val bigBottle: String,
    @SerialName("user_id") val userId: Int,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String
) {
    // One entity per vessel type (beverage id): 1 = glass, 2 = small bottle, 3 = bottle, 4 = big bottle.
    fun toEntities(): List<HydrationHistoryEntity> {
        // All four entities share the row's id, so id alone does not distinguish them; beverageId
        // does. String.toInt() throws NumberFormatException on an empty or non-numeric amount,
        // which aborts the whole list.
        return listOf(
            HydrationHistoryEntity(
                id = id,
                beverageId = 1,
                quantity = glass.toInt(),
                date = date.dateToTimestampMillis()
            ),
            HydrationHistoryEntity(
                id = id,
                beverageId = 2,
                quantity = smallBottle.toInt(),
                date = date.dateToTimestampMillis()
            ),
            HydrationHistoryEntity(
                id = id,
                beverageId = 3,
                quantity = bottle.toInt(),
                date = date.dateToTimestampMillis()
            ),
            HydrationHistoryEntity(
                id = id,
                beverageId = 4,
                quantity = bigBottle.toInt(),
                date = date.dateToTimestampMillis()
            )
        )
    }
}
