/*
 * Holds a component id and its type, kept as raw text.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

data class ComponentEntity(
    val id: Int,
    val type: String
)
