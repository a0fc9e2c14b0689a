/*
 * Room entity for sleep_activities: a named activity with an integer id and an act_source integer.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "sleep_activities",
)
data class SleepActivityEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    @ColumnInfo(name = "act_source")
    val actSource: Int
)
