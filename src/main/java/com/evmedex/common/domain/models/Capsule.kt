package com.evmedex.common.domain.models

/**
 * A daily capsule in the user's language; order is its day number within its type.
 */
data class Capsule(
    val id: Int,
    val title: String,
    val description: String,
    val type: String,
    val order: Int,
    val isSeen: Boolean = false,
    val isValidated: Boolean = false,
)
