/*
 * Maps a snake_case scoring JSON object onto Kotlin properties through kotlinx.serialization.
 */
package com.evmedex.mhf.features.assessments.data.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the four scores accept JSON null; no property has a default, so decoding fails on any
 * absent key and on null in the other fields.
 */
@Serializable
data class ScoringResponse(
    val id: String,
    @SerialName("user_id")              val userId: Int,
    @SerialName("sleep_score")          val sleepScore: Int?,
    @SerialName("stress_score")         val stressScore: Int?,
    @SerialName("physical_activity_score") val physicalActivityScore: Int?,
    @SerialName("nutrition_score")      val nutritionScore: Int?,
    @SerialName("module_chosen")        val moduleChosen: String,
    val status: String
)
