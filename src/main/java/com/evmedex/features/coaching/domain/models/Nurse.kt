/*
 * Describes a nurse; imageUrl is required, while avatar, big image and languageId are nullable.
 */
package com.evmedex.features.coaching.domain.models

data class Nurse(
    val id: Int,
    val name: String,
    val gender: String,
    val imageUrl: String,
    val avatarImageUrl: String?,
    val bigImageUrl: String?,
    val languageId: Int?
)
