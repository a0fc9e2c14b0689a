/*
 * Holds one place record decoded from remote JSON, with its coordinates, optional region details
 * and category entries.
 */
package com.evmedex.features.home.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case JSON keys. Properties with defaults may be missing from the JSON,
 * but placeName has no default even though it is nullable.
 */
@Serializable
data class PlacesDtoResponse(
    @SerialName("card_id") val cardId: Int,
    val name: String,
    val longitude: Double,
    val latitude: Double,
    val city: String? = null,
    val province: String? = null,
    @SerialName("place_name") val placeName: String?,
    @SerialName("province_code") val provinceCode: String? = null,
    @SerialName("array_categories") val arrayCategories: List<PlaceCategoryDto>? = null,
)
