/*
 * Deserializes a database version record: id, numeric code, language id, and creation and update
 * timestamps kept as unparsed strings.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DBVersionDto(
    val id: Int,
    val code: Int,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
    @SerialName("language_id")
    val languageId: Int,
)
