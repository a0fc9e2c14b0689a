/*
 * Defines the SleepHistories Room table, one row per string id, storing bed and wake times, an
 * optional activity, mood, rate and goal sleep values alongside created and updated stamps.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column has a schema default of 0, or NULL for activity, so inserts that omit a column or
 * columns added to existing rows get the same values as the Kotlin defaults here.
 */
@Entity(tableName = "SleepHistories")
data class SleepHistoryEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "bed_time", defaultValue = "0") var bedTime: Long = 0,
    @ColumnInfo(name = "wake_time", defaultValue = "0") var wakeTime: Long = 0,
    @ColumnInfo(name = "activity", defaultValue = "NULL") var activity: String? = null,
    @ColumnInfo(name = "createdAt", defaultValue = "0") var createdAt: Long = 0L,
    @ColumnInfo(name = "updatedAt", defaultValue = "0") var updatedAt: Long = 0L,
    @ColumnInfo(name = "week_time", defaultValue = "0") var weekTime: Long = 0L,
    @ColumnInfo(name = "mood", defaultValue = "0") var mood: Int = 0,
    @ColumnInfo(name = "goalSleep", defaultValue = "0") var goalSleep: Long = 0,
    @ColumnInfo(name = "rate", defaultValue = "0") var rate: Int = 0,
    @ColumnInfo(name = "goal_sleep_start", defaultValue = "0") var goalSleepStart: Long = 0,
    @ColumnInfo(name = "goal_sleep_end", defaultValue = "0") var goalSleepEnd: Long = 0,
)
