/*
 * Decodes a button record, where JSON key type_id maps to typeId and component_id keeps its wire
 * name.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ButtonDto(
    val id: Int,
    val component_id: Int,
    @SerialName("type_id")
    val typeId: Int
)
