/*
 * Carries a quick-relief exercise rating decoded from JSON as strings and converts it to the local
 * entity type.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefRateEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickReliefRateDto(
    val id: String,
    @SerialName("is_liked")
    val isLiked: String,
    @SerialName("quick_relief_exercice_id")
    val quickReliefExerciseId: String,
    @SerialName("user_id")
    val userId: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
    ) {
    fun toQuickReliefRateEntity(): QuickReliefRateEntity {
        // Ids go through toInt, which throws NumberFormatException on non-numeric text; isLiked is
        // true only for exactly "1", so "0", "true" or anything else becomes false.
        return QuickReliefRateEntity(
            id = id.toInt(),
            isLiked = isLiked == "1",
            quickReliefExerciseId = quickReliefExerciseId.toInt(),
            userId = userId.toInt(),
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }
}
