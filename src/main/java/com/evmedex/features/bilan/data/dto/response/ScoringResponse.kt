/*
 * Holds one scoring result decoded by kotlinx.serialization, with snake_case JSON keys mapped onto
 * Kotlin properties.
 */
package com.evmedex.features.bilan.data.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the four area scores are nullable, so any of them may arrive as JSON null.
 */
@Serializable
data class ScoringResponse(
    val id: String,
    @SerialName("user_id") val userId: Int,
    @SerialName("sleep_score") val sleepScore: Int?,
    @SerialName("stress_score") val stressScore: Int?,
    @SerialName("physical_activity_score") val physicalActivityScore: Int?,
    @SerialName("nutrition_score") val nutritionScore: Int?,
    @SerialName("module_chosen") val moduleChosen: String,
    val status: String,
)
