/*
 * Decodes one translated message from JSON, mapping snake_case keys to properties, and converts it
 * to the local TranslationEntity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranslationDto(
    val id: Int? = null,
    @SerialName("message_key")
    val messageKey: String,
    @SerialName("translated_text")
    val translatedText: String,
    @SerialName("language")
    val language: Int
) {
    fun toTranslationEntity(): TranslationEntity {
        // Arguments are passed by position, and an id missing from the JSON is passed on as null.
        return TranslationEntity(id, messageKey, translatedText, language)
    }
}
