/*
 * Declares the secondary sleep survey contract: list its questions, record a chosen answer or a
 * typed input value for a question, and look up one question by id, with null when none matches.
 */
package com.evmedex.mhf.features.assessments.domain.repository

import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion

interface SleepSecondarySurveyRepository {
    fun getSurvey(): List<SurveyQuestion>

    fun selectAnswer(questionId: String, answerId: String)

    fun updateInputValue(questionId: String, inputValue: String)

    fun getQuestionById(id: String): SurveyQuestion?
}
