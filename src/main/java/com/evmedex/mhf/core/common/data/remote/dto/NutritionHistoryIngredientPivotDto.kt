/*
 * Serializable link pairing a string nutrition history id with an integer ingredient id, read from
 * the JSON keys named in SerialName.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NutritionHistoryIngredientPivotDto(
    @SerialName("m_h_f_nutrition_history_id") val nutritionHistoryId: String,
    @SerialName("m_h_f_ingredient_id") val ingredientId: Int,
)
