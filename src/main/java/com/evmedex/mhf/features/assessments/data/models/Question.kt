/*
 * Defines a survey question with its answer choices and converts it, together with every one of
 * its answers, into the domain SurveyQuestion.
 */
package com.evmedex.mhf.features.assessments.data.models

import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion

data class Question(
    val id: String,
    val title: String,
    val order: Int,
    val answers: List<Answer>,
    val category: String = "init"
) {
    /**
     * Passes a fixed "NONE" third argument and a null fifth argument; category is not carried
     * over.
     */
    fun toSurveyQuestion() = SurveyQuestion(
        id,
        title,
        "NONE",
        order,
        null,
        answers = answers.map { it.toDomain() }
    )
}
