/*
 * Room result embedding a question row with every translation row that shares its messageKey.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

data class QuestionWithTranslatedMessage(
    @Embedded val question: QuestionEntity,
    @Relation(parentColumn = "messageKey", entityColumn = "messageKey")
    val translation: List<TranslationEntity>
)
