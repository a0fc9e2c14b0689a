/*
 * Holds one answer record decoded by kotlinx.serialization and linked to its question through
 * question_id, with optional numeric and text fields kept as raw values.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys, except the two unlock fields mapped through SerialName. Keys
 * without defaults must be present or decoding fails, while absent nullable keys become null.
 */
@Serializable
data class BilanAnswerDto(
    val id: Long,
    val message_key: String,
    val order: Int,                     // Ordre
    val type: String,
    val score_value: Float? = null,
    val min_value: Float? = null,
    val max_value: Float? = null,
    val step: Float? = null,
    val jump_to_question_id: Long? = null,
    val physical_activity_filter: String? = null,
    val category_key: String? = null,
    val icon: String? = null,

    val question_id: Long,

    val popup_message: String? = null,
    val video_url: String? = null,

    @SerialName("unlock_question_ids") val unlock_question_ids_csv: String? = null,
    @SerialName("unlock_tags") val unlock_tags_csv: String? = null,
    val unlock_notifications: String? = null
)
