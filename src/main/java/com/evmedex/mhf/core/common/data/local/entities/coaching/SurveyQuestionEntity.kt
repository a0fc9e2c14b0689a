package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.PrimaryKey

// 📦 Fragenentität (enthält Verweise auf Übersetzungen)
@Entity(tableName = "survey_question")
data class SurveyQuestionEntity(
    @PrimaryKey val id: Int, // Fragen-ID
    val surveyId: Int,
    val label: String?,
    val placement: Int?,
    val status: String?,
    val topic: String?,
    val feedback: String?,
    val imageUrl: String?,
    val groupQuestion: String?,
    val references: String?
)
