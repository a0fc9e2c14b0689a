/*
 * Room relation result joining one message row to the translation rows whose messageKey equals its
 * text, giving an empty list when none match.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Embedded
import androidx.room.Relation
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

data class MessageWithTranslation(
    @Embedded val button: MessageEntity,
    @Relation(
        parentColumn = "text",
        entityColumn = "messageKey"
    )
    val textKeyTranslation: List<TranslationEntity>,
)
