/*
 * Holds a button's id, owning component id and its action type.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

data class ButtonEntity(
    val id: Int,
    val componentId: Int,
    val type: ButtonType
)
