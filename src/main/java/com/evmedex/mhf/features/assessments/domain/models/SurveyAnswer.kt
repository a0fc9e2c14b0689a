/*
 * One answer option of a survey question; the range and step fields default to 0, and the optional
 * text fields to null.
 */
package com.evmedex.mhf.features.assessments.domain.models

import com.evmedex.common.domain.models.AnswerType

data class SurveyAnswer(
    val id: String,
    val text: String,
    val type: AnswerType,
    val scoreValue: Int = 0,
    val isSelected: Boolean,
    val minValue: Int = 0,
    val maxValue: Int = 0,
    val step: Int = 0,
    val categoryKey: String? = null,
    val icon: String? = null,
    val inputValue: String? = null,
)
