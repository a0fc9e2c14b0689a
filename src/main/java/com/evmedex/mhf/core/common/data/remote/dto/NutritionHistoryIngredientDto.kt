/*
 * Serializable shape of one ingredient tied to a nutrition history record, with its linking ids
 * nested in pivot.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class NutritionHistoryIngredientDto(
    val id: Int,
    val name: String,
    val category: String,
    val image: String,
    val pivot: NutritionHistoryIngredientPivotDto,
)
