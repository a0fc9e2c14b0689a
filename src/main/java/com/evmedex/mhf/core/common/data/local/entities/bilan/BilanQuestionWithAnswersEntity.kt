/*
 * Room query result, not a table, that loads a question row with its answers matched on questionId
 * and its translations matched on the shared messageKey.
 */
package com.evmedex.mhf.core.common.data.local.entities.bilan

import androidx.room.Embedded
import androidx.room.Relation
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

data class BilanQuestionWithAnswersEntity(
    @Embedded val question: BilanQuestionEntity,

    // Answers
    @Relation(
        entity = BilanAnswerEntity::class,
        parentColumn = "id",
        entityColumn = "questionId"
    )
    val answers: List<BilanAnswerWithResponsesEntity>,

    // Traductions du label de la question
    @Relation(
        entity = TranslationEntity::class,
        parentColumn = "messageKey",
        entityColumn = "messageKey"
    )
    val messageKeyTranslation: List<TranslationEntity>

)
