package com.evmedex.mhf.core.common.data.local.entities

/**
 * Equality and hashing compare all four fields, not only id.
 */
data class IngredientEntity(
        val id: Int,
        val name: String,
        val category: String,
        val image: String
)
