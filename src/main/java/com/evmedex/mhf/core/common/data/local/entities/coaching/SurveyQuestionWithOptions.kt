package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Embedded
import androidx.room.Relation

// 🔁 Mehrere Optionen zu einer Frage
data class SurveyQuestionWithOptions(
    @Embedded val question: SurveyQuestionWithTranslation,
    @Relation(
        entity = SurveyOptionEntity::class,
        parentColumn = "id",  // das ist question.id aus SurveyQuestionWithTranslation
        entityColumn = "surveyQuestionId"
    )
    val options:  List<SurveyOptionEntityWithTranslation>
)
