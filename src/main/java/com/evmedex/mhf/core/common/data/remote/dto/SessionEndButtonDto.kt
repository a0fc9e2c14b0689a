/*
 * Serializable id and button_id pair; a missing label, icon or component_index decodes as null.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SessionEndButtonDto(
    val id: Int,
    val button_id: Int,
    val label: String? = null,
    val icon: String? = null,
    val component_index: Int? = null,
)
