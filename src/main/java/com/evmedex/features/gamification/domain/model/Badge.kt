/*
 * Holds a badge's display data and unlock rules; it is locked unless isUnlocked is passed.
 */
package com.evmedex.features.gamification.domain.model

data class Badge(
    val id: Int,
    val name: String,
    val imageName: String,
    val description: String,
    val rules: BadgeRules,
    val isUnlocked: Boolean = false
)
