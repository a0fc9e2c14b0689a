/*
 * Describes a located entry with coordinates, optional address parts, a favorite state, contact
 * details and categories.
 */
package com.evmedex.features.home.domain.model

/**
 * Only cardId, name and coordinates are required; placeName and description default to empty
 * strings rather than null.
 */
data class Place(
    val cardId: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val address: String? = null,
    val city: String? = null,
    val province: String? = null,
    val placeName: String = "",
    val provinceCode: String? = null,
    val description: String = "",
    val isFavorite: Boolean = false,
    val contact: ContactInfo = ContactInfo(),
    val categories: List<PlaceCategory> = emptyList()
)
