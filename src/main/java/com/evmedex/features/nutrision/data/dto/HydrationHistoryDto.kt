/*
 * Holds a hydration record for kotlinx.serialization: a nullable id and date plus a count for each
 * container size, with fields missing from input decoding to null or zero.
 */
package com.evmedex.features.nutrision.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HydrationHistoryDto(
    var id: String? = null,
    var date: String? = null,
    var glass: Int = 0,
    @SerialName("small_bottle")
    var smallBottle: Int = 0,
    var bottle: Int = 0,
    @SerialName("big_bottle")
    var bigBottle: Int = 0,
)
