/*
 * A kotlinx-serialization payload for a bilan's progress: its id, status and overall score, one
 * nullable score per questionnaire, and the answer list, with snake_case JSON keys for the
 * category and the timestamps.
 */
package com.evmedex.features.bilan.data.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, createdAt, updatedAt and answers have no defaults, so callers must always supply them, and
 * with default settings decoding fails if their keys are absent.
 */
@Serializable
data class BilanProgressRequest(
    val id: String?,
    val status: String? = null,
    val score: String? = null,
    @SerialName("category_id")
    val categoryId: Int? = null,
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
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("updated_at")
    val updatedAt: String?,
    @SerialName("answers")
    val answers: List<BilanResponseRequest>
)
