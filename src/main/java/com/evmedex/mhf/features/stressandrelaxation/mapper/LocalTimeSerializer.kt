/*
 * Lets kotlinx.serialization store a threetenbp LocalDateTime as one ISO-8601 string, written with
 * toString and read back with LocalDateTime.parse.
 */
package com.evmedex.mhf.features.stressandrelaxation.mapper

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDateTime

object LocalTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    /**
     * toString drops seconds when seconds and nanos are zero, so 22:30 encodes as "…T22:30", and
     * parse accepts that shorter form.
     */
    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.toString())
    }

    /**
     * Text that is not an ISO local date-time makes parse throw DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime {
        return LocalDateTime.parse(decoder.decodeString())
    }
}
