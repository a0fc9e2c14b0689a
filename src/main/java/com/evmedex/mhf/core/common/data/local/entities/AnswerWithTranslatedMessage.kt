/*
 * Room query result that pairs one answer row with every translation row whose messageKey equals
 * its message_key, and, as a separate list, those matching its category_key.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

data class AnswerWithTranslatedMessage(
    @Embedded val answer: AnswerEntity,
    @Relation(parentColumn = "message_key", entityColumn = "messageKey") val translations: List<TranslationEntity>,
    @Relation(
        parentColumn = "category_key",
        entityColumn = "messageKey"
    ) val categoryKeyTranslation: List<TranslationEntity>
)
