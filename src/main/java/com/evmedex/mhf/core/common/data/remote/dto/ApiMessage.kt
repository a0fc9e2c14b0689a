/*
 * Models an API message as one of two shapes, a plain string or a list of string-to-string maps,
 * and routes its serialization through ApiMessageSerializer.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.remote.ApiMessageSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ApiMessageSerializer::class)
sealed class ApiMessage {

    @Serializable
    @SerialName("string")
    data class StringMessage(
        val value: String
    ) : ApiMessage()

    @Serializable
    @SerialName("list")
    data class MapListMessage(
        val value: List<Map<String, String>>
    ) : ApiMessage()
}
