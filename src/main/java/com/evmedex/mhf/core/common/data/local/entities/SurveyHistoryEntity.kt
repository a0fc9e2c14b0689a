/*
 * Room entity for one survey history row that holds a separate score per module. Each score is
 * nullable, so modules that were not scored stay null. The created_at column is indexed, so
 * queries that filter or sort by creation time can use the index.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * createdAt and updatedAt default to the epoch milliseconds when the object is built, not when it
 * is inserted. A data class copy() keeps both old values unless new ones are passed, so callers
 * must set updatedAt themselves when they change a row.
 */
@Entity(tableName = "survey_history", indices = [Index(value = ["created_at"])])
data class SurveyHistoryEntity(

    @PrimaryKey val id: String,
    val status: String? = null,
    @ColumnInfo(name = "sleep_score") val sleepScore: Int? = null,
    @ColumnInfo(name = "stress_score") val stressScore: Int? = null,
    @ColumnInfo(name = "physical_activity_score") val physicalActivityScore: Int? = null,
    @ColumnInfo(name = "nutrition_score") val nutritionScore: Int? = null,
    @ColumnInfo(name = "sarcf_score") val sarcfScore: Int? = null,
    @ColumnInfo(name = "scoff_score") val scoffScore: Int? = null,
    @ColumnInfo(name = "pyms_score") val pymsScore: Int? = null,
    @ColumnInfo(name = "must_score") val mustScore: Int? = null,
    @ColumnInfo(name = "pss_score") val pssScore: Int? = null,
    @ColumnInfo(name = "psqi_score") val psqiScore: Int? = null,

    @ColumnInfo(name = "module_chosen") val moduleChosen: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis()
)
