/*
 * Maps a single survey answer between the domain SurveyHistoryAnswer, its local entity and the
 * request DTOs, and wraps answer lists for sending. The entity mappings copy every field, nulls
 * included, so an answer converts between entity and domain and back without loss. Only the
 * request path replaces nulls.
 */
package com.evmedex.mhf.features.assessments.data.mapper

import com.evmedex.mhf.core.common.data.local.entities.SurveyAnswerHistoryEntity
import com.evmedex.mhf.features.assessments.data.dto.request.SurveyHistoryAnswerRequest
import com.evmedex.mhf.features.assessments.data.dto.request.SurveyHistoryAnswersListRequest
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistoryAnswer

/**
 * Absent values are sent as 0, so the request never carries nulls. rangeValue goes through
 * toInt().
 */
fun SurveyHistoryAnswer.toRequest() = SurveyHistoryAnswerRequest(
    id = id,
    rangeValue = rangeValue?.toInt() ?: 0,
    minutesValue = minutesValue ?: 0,
    intensityValue = intensityValue ?: 0,
    answerId = answerId,
    questionId = questionId,
    surveyHistoryId = surveyHistoryId
)

/**
 * Nullable values stay null here, unlike in toRequest.
 */
fun SurveyHistoryAnswer.toEntity() = SurveyAnswerHistoryEntity(
    id = id,
    rangeValue = rangeValue,
    minutesValue = minutesValue,
    intensityValue = intensityValue,
    answerId = answerId,
    questionId = questionId,
    surveyHistoryId = surveyHistoryId
)

fun SurveyAnswerHistoryEntity.toDomain() = SurveyHistoryAnswer(
    id = id,
    rangeValue = rangeValue,
    minutesValue = minutesValue,
    intensityValue = intensityValue,
    answerId = answerId,
    questionId = questionId,
    surveyHistoryId = surveyHistoryId
)

/**
 * Each answer goes through the single-answer toRequest in list order. An empty list gives a
 * request holding an empty list.
 */
fun List<SurveyHistoryAnswer>.toRequest() =
    SurveyHistoryAnswersListRequest(map { it.toRequest() })

/**
 * Builds a new SurveyHistoryAnswer with the same field values as the receiver.
 */
fun SurveyHistoryAnswer.toDomain() = SurveyHistoryAnswer(
    id = this.id,
    rangeValue = this.rangeValue,
    minutesValue = this.minutesValue,
    intensityValue = this.intensityValue,
    answerId = this.answerId,
    questionId = this.questionId,
    surveyHistoryId = this.surveyHistoryId
)
