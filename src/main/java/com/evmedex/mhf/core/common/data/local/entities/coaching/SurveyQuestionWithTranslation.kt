package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Embedded
import androidx.room.Relation
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

// ❓ Frage + Labelschlüssel + Themen- und Feedbackschlüssel (alle haben komplette Übersetzungslisten)
data class SurveyQuestionWithTranslation(
    @Embedded val question: SurveyQuestionEntity,
    @Relation(
        parentColumn = "label",
        entityColumn = "messageKey"
    ) val labelKeyTranslation: List<TranslationEntity>,
    @Relation(
        parentColumn = "topic",
        entityColumn = "messageKey"
    ) val topicKeyTranslation: List<TranslationEntity>,
    @Relation(
        parentColumn = "feedback",
        entityColumn = "messageKey"
    ) val feedbackKeyTranslation: List<TranslationEntity>
)
