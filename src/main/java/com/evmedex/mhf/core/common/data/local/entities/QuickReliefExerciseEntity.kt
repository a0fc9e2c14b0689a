package com.evmedex.mhf.core.common.data.local.entities

/**
 * Title and description are keys; duration, video URL and timestamps are optional.
 */
data class QuickReliefExerciseEntity(
    val id: String,
    val titleKey: String,
    val image: String,
    val descriptionKey: String,
    val duration: String?,
    val type: String,
    val iconUrl: String,
    val animationUrl: String,
    val videoUrl: String?,
    val sectionType: String,
    val createdAt: String?,
    val updatedAt: String?
)
