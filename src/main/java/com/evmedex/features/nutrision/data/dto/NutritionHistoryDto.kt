/*
 * Wire form of one nutrition history entry, where day_part and plate_size are the JSON names and
 * ingredients holds integer ids.
 */
package com.evmedex.features.nutrision.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NutritionHistoryDto(
    val id: String,
    val date: String,
    @SerialName("day_part")
    val dayPart: String,
    @SerialName("plate_size")
    val plateSize: String,
    val score: Int,
    val ingredients: List<Int>
)
