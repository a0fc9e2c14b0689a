/*
 * Carries a decoded remote level record and converts it to the local entity, copying every field
 * unchanged.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.LevelEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two properties take snake_case keys from the serialized form through SerialName; the rest match
 * their property names.
 */
@Serializable
data class LevelDto(
    val id: Int,
    val level: Int,
    val name: String,
    @SerialName("required_points")
    val requiredPoints: Int,
    val points: Int,
    @SerialName("level_description_key")
    val levelDescriptionKey: String
) {

    fun toLevelEntity(): LevelEntity {
        return LevelEntity(
            id = id,
            level = level,
            name = name,
            requiredPoints = requiredPoints,
            points = points,
            levelDescriptionKey = levelDescriptionKey
        )
    }
}
