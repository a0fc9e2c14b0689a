/*
 * Converts the API's message field between JSON and ApiMessage. It accepts a plain string, an
 * object of strings or string arrays, or an array of string-valued objects. Strings become
 * StringMessage, and the other two shapes flatten into MapListMessage. Encoding always writes a
 * MapListMessage as an array of objects, so object input doesn't round-trip to the same shape.
 */
package com.evmedex.mhf.core.common.data.remote

import com.evmedex.mhf.core.common.data.remote.dto.ApiMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object ApiMessageSerializer : KSerializer<ApiMessage> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ApiMessage")

    override fun deserialize(decoder: Decoder): ApiMessage {
        // Any non-JSON decoder fails with IllegalArgumentException, because the shape is detected
        // from the parsed JsonElement.
        require(decoder is JsonDecoder)
        return when (val element = decoder.decodeJsonElement()) {
            is JsonPrimitive if element.isString ->
                ApiMessage.StringMessage(element.content)

            is JsonObject -> {
                val mapList = mutableListOf<Map<String, String>>()
                // Each array item becomes its own single-entry map: {"email":["a","b"],"name":"x"}
                // gives [{email=a},{email=b},{name=x}]. Non-primitive array items are dropped, and
                // a JSON null value becomes the text "null".
                element.forEach { (key, value) ->
                    when (value) {
                        is JsonArray -> {
                            value
                                .mapNotNull { it as? JsonPrimitive }
                                .map { it.content }
                                .forEach { mapList += mapOf(key to it) }
                        }
                        is JsonPrimitive ->
                            mapList += mapOf(key to value.content)
                        else ->
                            throw IllegalArgumentException("Unsupported value type for key $key")
                    }
                }
                ApiMessage.MapListMessage(mapList)
            }

            is JsonArray -> {
                // Each object becomes one map in the list; a non-object element or a non-primitive
                // value throws IllegalArgumentException.
                val mapList = element.map {
                    require(it is JsonObject) { "Array elements must be objects" }
                    it.mapValues { (_, v) ->
                        require(v is JsonPrimitive) { "Map values must be strings" }
                        v.content
                    }
                }
                ApiMessage.MapListMessage(mapList)
            }

            else -> throw IllegalArgumentException("Unknown message format: $element")
        }
    }

    override fun serialize(encoder: Encoder, value: ApiMessage) {
        require(encoder is JsonEncoder)
        when (value) {
            is ApiMessage.StringMessage ->
                encoder.encodeString(value.value)
            is ApiMessage.MapListMessage ->
                encoder.encodeSerializableValue(
                    ListSerializer(MapSerializer(String.serializer(), String.serializer())),
                    value.value
                )
        }
    }
}
