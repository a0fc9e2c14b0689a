/*
 * A category attached to a place, with an id, a name and an integer noTranslate value.
 */
package com.evmedex.features.home.domain.model

data class PlaceCategory(
    val cardCatId: Int,
    val name: String,
    val noTranslate: Int
)
