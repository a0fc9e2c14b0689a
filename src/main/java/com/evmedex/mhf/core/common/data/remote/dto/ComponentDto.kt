/*
 * Serializable component with an id and a type id read from "type_id", which stays null when that
 * key is absent.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentDto(
    val id: Int,
    @SerialName("type_id")
    val typeComponent: Int? = null,
)
