/*
 * Decodes a capsule record with kotlinx.serialization, binding each field through an explicit
 * @SerialName, and converts it into a CapsuleEntity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.CapsuleEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapsuleDto(
    @SerialName("id")
    val id: Int,
    @SerialName("title_key")
    val titleKey: String,
    @SerialName("description_key")
    val descriptionKey: String,
    @SerialName("type")
    val type: String
) {
    /**
     * The payload has no seen field, so every capsule converted here always starts unseen.
     */
    fun toCapsuleEntity(): CapsuleEntity {
        // Copies id, type and both key strings across unchanged, so the keys are passed on as keys
        // and are not resolved to text here.
        return CapsuleEntity(
            id = id,
            titleKey = titleKey,
            descriptionKey = descriptionKey,
            type = type,
            isSeen = false
        )
    }
}
