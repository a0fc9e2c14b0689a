package com.evmedex.mhf.core.common.data.local.entities.bilan

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Une question et ses réponses.
 */
data class QuestionAndLatestResponses(
    @Embedded val question: BilanQuestionEntity,
    @Relation(parentColumn = "id", entityColumn = "questionId")
    val responses: List<BilanResponseEntity>
)
