/*
 * JSON shape of one place category, with snake_case keys read into Kotlin properties.
 */
package com.evmedex.features.home.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present in the JSON.
 */
@Serializable
data class PlaceCategoryDto(
    @SerialName("card_cat_id")
    val cardCatId: Int,
    val name: String,
    @SerialName("no_translate")
    val noTranslate: Int
)
