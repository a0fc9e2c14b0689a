/*
 * An ingredient with an id, name, category and image string.
 */
package com.evmedex.features.nutrision.domain.models

data class Ingredient(
    val id: Int,
    val name: String,
    val category: String,
    val image: String
)
