package com.evmedex.common.domain.models

/**
 * The content database version the server publishes for one language.
 */
data class DBVersion(
    val id: Int,
    val code: Int,
    val createdAt: String,
    val updatedAt: String,
    val languageId: Int,
)
