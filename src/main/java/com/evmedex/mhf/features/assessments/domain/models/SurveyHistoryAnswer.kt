/*
 * Carries one answer entry, with every value optional except its id.
 */
package com.evmedex.mhf.features.assessments.domain.models

import java.util.UUID

/**
 * Omitting id gives each new instance a fresh random UUID string.
 */
data class SurveyHistoryAnswer(
    val id: String = UUID.randomUUID().toString(),
    val rangeValue: String? = null,
    val minutesValue: Int? = null,
    val intensityValue: Int? = null,
    val answerId: Int? = null,
    val questionId: Int? = null,
    val surveyHistoryId: String? = null,
)
