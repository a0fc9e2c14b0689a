package com.evmedex.common.domain.models

/**
 * How a survey answer is given; SurveyQuestionMapper maps the content's type strings onto these.
 */
enum class AnswerType {
    SIMPLE,
    MULTI_CHOICE,
    JUMP,
    RANGE,
    HOURS_AND_MINUTES,
    HOURS_ONLY,
    MINUTES_ONLY,
    ACTIVITE_PHYSIQUE,
}
