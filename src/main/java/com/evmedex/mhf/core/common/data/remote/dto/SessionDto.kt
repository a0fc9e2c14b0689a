/*
 * Decodes one session record from a remote JSON payload with kotlinx.serialization, mapping
 * snake_case keys to properties.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, session_name and title are required; any other missing key decodes as null.
 */
@Serializable
data class SessionDto(
    val id: Int,
    @SerialName("video_id")
    val videoId: Int? = null,
    @SerialName("session_name")
    val sessionName: String,
    val title: String,
    val agenda: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("language_id")
    val languageId: Int? = null,
    @SerialName("indication_id")
    val indicationId: Int? = null,
    val timer: Int? = null,
    val status: Int? = null,
    @SerialName("session_identifier")
    val sessionIdentifier: String? = null
)
