/*
 * Declares the secondary stress survey contract: list its questions, record the answer chosen for
 * a question, and look up one question by id, with null when none matches.
 */
package com.evmedex.mhf.features.assessments.domain.repository

import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion

interface StressSecondarySurveyRepository {
    fun getSurvey(): List<SurveyQuestion>

    fun selectAnswer(questionId: String, answerId: String)

    fun getQuestionById(id: String): SurveyQuestion?
}
