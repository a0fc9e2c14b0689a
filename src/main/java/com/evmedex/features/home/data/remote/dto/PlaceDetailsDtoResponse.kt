package com.evmedex.features.home.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One card of the places service with its address and contact channels, in the snake_case keys
 * of the place list.
 */
@Serializable
data class PlaceDetailsDtoResponse(
    @SerialName("card_id") val cardId: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val province: String? = null,
    val city: String? = null,
    val address: String? = null,
    val email: String? = null,
    val telephone: String? = null,
    val whatsapp: String? = null,
    val web: String? = null,
    val description: String = "",
)
