/*
 * Defines one row of the survey_options Room table, with id as primary key.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "survey_options")
data class SurveyOptionEntity(
    @PrimaryKey val id: Int,
    val surveyQuestionId: Int,
    val label: String?,
    val minValue: Int?,
    val maxValue: Int?,
    val status: String,
    val score: Int?,
    val maxValueLabel: String,
    val minValueLabel: String,
    val position: Int,
    val nextSurveyQuestionId: Int?,
    val imageUrl: String?,
    val optionType: String?,
    val isRequired: Int?
)
