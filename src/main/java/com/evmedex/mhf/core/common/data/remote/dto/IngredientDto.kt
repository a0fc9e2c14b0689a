/*
 * Carries a decoded remote ingredient and converts it to the local entity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.IngredientEntity
import kotlinx.serialization.Serializable

@Serializable
data class IngredientDto(
    val id: String,
    val name: String,
    val category: String,
    val image: String
) {
    fun toIngredientEntity(): IngredientEntity {
        // The text id is parsed with toInt, which throws NumberFormatException on non-numeric
        // input.
        return IngredientEntity(
            id = id.toInt(),
            name = name,
            category = category,
            image = image
        )
    }
}
