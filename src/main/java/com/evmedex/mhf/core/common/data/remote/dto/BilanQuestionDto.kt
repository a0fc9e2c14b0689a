/*
 * Holds one question record decoded from a kotlinx.serialization payload, whose keys map to
 * properties.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three properties take other payload keys via SerialName; fields defaulting to null may be absent
 * from input, while the rest are required.
 */
@Serializable
data class BilanQuestionDto(
    val id : Long,
    val message_key : String,
    @SerialName("order_in_category")
    val order  : Int,
    val category_id : Long,
    @SerialName("category_phase")
    val question_category_type : String,
    @SerialName("type")
    val question_type : String,
    val protocol :  String? = null,
    val score_type : String? = null,
    val is_unlocked : Int? = null,
    val min_age : Int? = null,
    val max_age : Int? = null
)
