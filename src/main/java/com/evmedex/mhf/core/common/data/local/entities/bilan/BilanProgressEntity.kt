/*
 * Room row in the bilan_progress table, keyed by a caller-supplied string id, holding a category,
 * a status string and one nullable score per questionnaire, with null meaning that score is not
 * set.
 */
package com.evmedex.mhf.core.common.data.local.entities.bilan

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both timestamps default to the epoch-millisecond time when the object is built, and copy() keeps
 * the old updatedAt, so a caller must set it to refresh it.
 */
@Entity(tableName = "bilan_progress")
data class BilanProgressEntity(
    @PrimaryKey 
    val id: String,
    val categoryId: Int,
    val score: Int?,
    val sleepScore: Int?,
    val stressScore: Int?,
    val physicalActivityScore: Int?,
    val nutritionScore: Int?,
    val sarcfScore: Int?,
    val scoffScore: Int?,
    val mustScore: Int?,
    val pymsScore: Int?,
    val pssScore: Int?,
    val psqiScore: Int?,
    val status: String,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
