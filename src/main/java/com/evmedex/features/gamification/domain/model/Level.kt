/*
 * Plain value holding a level number, display name and two point counts.
 */
package com.evmedex.features.gamification.domain.model

data class Level(
    val level: Int,
    val name: String,
    val requiredPoint: Int,
    val point: Int,
)
