/*
 * Holds a message record linked to a component, read and written with kotlinx.serialization.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "type" maps to typeMessage, and a missing type or text becomes null.
 */
@Serializable
data class MessageDto(
        val id: Int,
        val component_id: Int,
        @SerialName("type") val typeMessage: String? = null,
        val text: String? = null
)
