/*
 * Room entity for one answer row in survey_answer_histories. It is tied to its parent survey
 * history through survey_history_id, which SurveyHistoryWithAnswers matches against the parent's
 * id.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is a caller-supplied string because autoGenerate is false. Every other column is
 * nullable, so a row may fill only the range, minutes or intensity value that fits its question.
 */
@Entity(tableName = "survey_answer_histories")
data class SurveyAnswerHistoryEntity(
    @PrimaryKey(autoGenerate = false) val id: String,
    @ColumnInfo(name = "range_value") val rangeValue: String? = null,
    @ColumnInfo(name = "minutes_value") val minutesValue: Int? = null,
    @ColumnInfo(name = "intensity_value") val intensityValue: Int? = null,
    @ColumnInfo(name = "answer_id") val answerId: Int? = null,
    @ColumnInfo(name = "question_id") val questionId: Int? = null,
    @ColumnInfo(name = "survey_history_id") val surveyHistoryId: String? = null
)
