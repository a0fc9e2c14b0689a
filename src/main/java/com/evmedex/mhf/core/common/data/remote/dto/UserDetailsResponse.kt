/*
 * Decodes a user-details JSON payload into the user record and its survey, nutrition and hydration
 * history lists; since no property has a default, all four keys are required.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserDetailsResponse(
    @SerialName("user")
    val userResponse: UserResponse,
    @SerialName("mhf_v2_survey_history")
    val surveyHistoryResponse: List<SurveyHistoryResponse>,
    @SerialName("m_h_f_nutrition_histories")
    val nutritionHistoryResponse: List<NutritionHistoryDto>,
    @SerialName("m_h_f_hydration_histories")
    val hydrationHistoryResponse: List<HydrationHistoryDto>
)
