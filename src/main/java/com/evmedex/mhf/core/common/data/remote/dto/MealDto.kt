/*
 * Holds one meal decoded from snake_case JSON and maps it to the local database entity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.MealEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MealDto(
    val id: String,
    val name: String,
    @SerialName("image_url") val imageUrl: String,
    val status: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("language_id") val languageId: String
) {
    fun toMealEntity(): MealEntity{
        // Id and language id arrive as strings and are parsed with toInt, so "12" becomes 12 while
        // a non-numeric or out-of-range value throws NumberFormatException.
        return MealEntity(
            id = id.toInt(),
            name = name,
            imageUrl = imageUrl,
            status = status,
            createdAt = createdAt,
            updatedAt = updatedAt,
            languageId = languageId.toInt()
        )
    }
}
