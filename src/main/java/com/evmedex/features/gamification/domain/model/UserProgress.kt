/*
 * Pairs an experience-point total with the Level that total places the user in.
 */
package com.evmedex.features.gamification.domain.model

data class UserProgress(
    val xp: Int,
    val level: Level,
)
