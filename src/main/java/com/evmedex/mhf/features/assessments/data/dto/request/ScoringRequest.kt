package com.evmedex.mhf.features.assessments.data.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The scores and module fields of a survey history, sent by PUT to /api/mhf/histories/{id}.
 */
@Serializable
data class ScoringRequest(
    val id: String,
    @SerialName("sleep_score") val sleepScore: Int,
    @SerialName("stress_score") val stressScore: Int,
    @SerialName("physical_activity_score") val physicalActivityScore: Int,
    @SerialName("nutrition_score") val nutritionScore: Int,
    @SerialName("module_chosen") val moduleChosen: String?,
    @SerialName("recommended_module") val recommendedModule: String?,
    val status: String?,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String
)
