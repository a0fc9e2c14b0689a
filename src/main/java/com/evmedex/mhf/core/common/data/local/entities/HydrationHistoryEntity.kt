package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A single entry of the hydration consumption history.
 */
@Entity(tableName = "hydration_history")
data class HydrationHistoryEntity(

    // Auto-generated local identifier for Room
    @PrimaryKey(autoGenerate = true)
    val localId: Int? = null,

    // Backend identifier
    val id: String,

    // Reference to the consumed beverage
    val beverageId: Int,

    // Quantity consumed
    val quantity: Int,

    // Timestamp of the consumption event
    val date: Long
)
