/*
 * One demo exercise with optional video and animation names, a favorite flag and five boolean
 * flags.
 */
package com.evmedex.features.physicalactivity.domain.model

data class PhysicalActivityDemoExercise(
    val id: Int,
    val title: String,
    val performance: String,
    val nomVideo: String?,
    val nomAnimation: String?,
    val isFavorite: Boolean,
    val isCou: Boolean,
    val isJambe: Boolean,
    val isBras: Boolean,
    val isBuste: Boolean,
    val isDeplacement: Boolean,
)
