/*
 * Room relation type that loads one survey history with every answer row whose survey_history_id
 * equals its id. If no answers match, answers is an empty list.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

data class SurveyHistoryWithAnswers(
    @Embedded val surveyHistory: SurveyHistoryEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "survey_history_id"
    )
    val answers: List<SurveyAnswerHistoryEntity>
)
