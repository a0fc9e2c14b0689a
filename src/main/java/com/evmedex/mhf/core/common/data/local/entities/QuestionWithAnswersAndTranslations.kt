/*
 * Room result nesting a translated question with its answers, matched from answer question_id to
 * question id, each answer translated too.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

data class QuestionWithAnswersAndTranslations(
    @Embedded val question: QuestionWithTranslatedMessage,
    @Relation(entity = AnswerEntity::class, parentColumn = "id", entityColumn = "question_id")
    val answers: List<AnswerWithTranslatedMessage>
)
