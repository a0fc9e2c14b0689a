package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Embedded
import androidx.room.Relation

// 🎯 Gesamte Umfrage + Fragen + Optionen
data class SurveyWithChildren(
    @Embedded val survey: SurveyEntity,
    @Relation(
        entity = SurveyQuestionEntity::class,
        parentColumn = "id",
        entityColumn = "surveyId"        // ⬅️ Feldname in SurveyQuestionEntity
    ) val questions: List<SurveyQuestionWithOptions>
)
