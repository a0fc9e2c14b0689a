/*
 * Stores one logged activity session in Room, keyed by the string id that Gson reads from
 * idRegistreSport.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Every column except id and date has a default of zero or null, so code can build a row from just
 * those two.
 */
@Entity(tableName = "physical_activity_history")
data class PhysicalActivityHistoryEntity(
    @PrimaryKey
    @SerializedName(value = "idRegistreSport")
    val id: String,
    val calories: Int = 0,
    val duration: Int = 0,
    val source: Int = 0,
    val goalCalories: Int =0,
    val goalDuration: Int =0,
    val weight: Int =0,
    val idActivity: Int =0,
    val cryptedId: String? =null,
    val date: Long

)
