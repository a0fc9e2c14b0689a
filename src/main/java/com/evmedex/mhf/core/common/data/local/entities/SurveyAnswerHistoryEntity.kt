package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.PrimaryKey

/**
 * The caller must supply a unique id, which is never generated; surveyHistoryId points at
 * SurveyHistoryEntity.id.
 */
data class SurveyAnswerHistoryEntity(
    @PrimaryKey(autoGenerate = false) val id: String,
    val rangeValue: String? = null,
    val minutesValue: Int? = null,
    val intensityValue: Int? = null,
    val answerId: Int? = null,
    val questionId: Int? = null,
    val surveyHistoryId: String? = null
)
