/*
 * Carries one serializable interpretation record linked to a question category by id.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The keys and threshold may be missing from input, and a missing threshold becomes 50.
 */
@Serializable
data class BilanInterpretationDto(
    val id: Long,
    val message_key: String? = null,
    val min_interval: Int,
    val max_interval: Int,
    val threshold: Int? = 50,
    val question_category_id: Long,
    val title_key: String? = null
)
