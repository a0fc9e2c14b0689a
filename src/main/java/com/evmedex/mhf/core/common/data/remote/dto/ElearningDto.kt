/*
 * Holds one e-learning record decoded from JSON by kotlinx.serialization, with snake_case keys
 * mapped to properties, and converts it into the local entity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.ElearningEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ElearningDto(
    val id: Int,
    @SerialName("title_key") val titleKey: String,
    @SerialName("description_key") val descriptionKey: String,
    val link: String,
    @SerialName("image_url") val imageUrl: String,
    @SerialName("language_id") val languageId: String,
    val axe: String,
    @SerialName("profil_exceptionnel") val profilExceptional: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("updated_at") val updatedAt: String?
){
    /**
     * Arguments are positional, so reordering either constructor's String parameters would
     * silently swap values; createdAt and updatedAt are not carried over.
     */
    fun toElearningEntity() = ElearningEntity(
        id,titleKey,descriptionKey,link,imageUrl, languageId,axe,profilExceptional
    )
}
