/*
 * Describes one survey history record as it arrives from the remote service, and turns it into a
 * local BilanProgressEntity for storage; category and timestamp keys are read from snake_case JSON
 * names.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.utils.toTimestampMillis
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every score is nullable with a null default, so a record missing any score still decodes, while
 * id, status, categoryId, createdAt and updatedAt are required and their absence fails decoding.
 */
@Serializable
data class SurveyHistoryResponse(
    val id: String,
    val status: String,
    val score: Int? = null,
    val sleepScore: Int? = null,
    val stressScore: Int? = null,
    val physicalActivityScore: Int? = null,
    val nutritionScore: Int? = null,
    val sarcfScore: Int? = null,
    val scoffScore: Int? = null,
    val mustScore: Int? = null,
    val pymsScore: Int? = null,
    val pssScore: Int? = null,
    val psqiScore: Int? = null,
    @SerialName("category_id")
    val categoryId: Int,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
) {
    /**
     * Copies each field unchanged, except the two timestamp strings, which become epoch
     * milliseconds through toTimestampMillis.
     */
    fun toSurveyHistoryEntity() = BilanProgressEntity(
        id = id,
        categoryId = categoryId,
        score = score,
        sleepScore = sleepScore,
        stressScore = stressScore,
        physicalActivityScore = physicalActivityScore,
        nutritionScore = nutritionScore,
        sarcfScore = sarcfScore,
        scoffScore = scoffScore,
        mustScore = mustScore,
        pymsScore = pymsScore,
        pssScore = pssScore,
        psqiScore = psqiScore,
        status = status,
        createdAt = createdAt.toTimestampMillis(),
        updatedAt = updatedAt.toTimestampMillis()
    )
}
