/*
 * Keeps the self-assessment survey in memory as a list of domain questions and lets callers read
 * it and record one chosen answer per question. The list is rebuilt on each selection rather than
 * changed in place, so lists handed out earlier keep the state they had when they were returned.
 */
package com.evmedex.mhf.features.assessments.data.repository

import com.evmedex.common.domain.models.AnswerType
import com.evmedex.mhf.features.assessments.data.models.Answer
import com.evmedex.mhf.features.assessments.data.models.Question
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.repository.SelfAssessmentRepository

import javax.inject.Inject

class SelfAssessmentRepositoryImpl @Inject constructor() : SelfAssessmentRepository {

    /**
     * Built once per instance with no answer selected. Ids are distinct, so lookups by id match at
     * most one question. The BMI question has no answer choices, so a selection on it changes
     * nothing.
     */
    private var questions = listOf(
        Question(
            id = "question_gender",
            title = "question_gender_title",
            order = 1,
            answers = listOf(
                Answer("genderAnswer1", "answer_gender_male", AnswerType.SIMPLE),
                Answer("genderAnswer2", "answer_gender_female", AnswerType.SIMPLE),
                Answer("genderAnswer3", "answer_gender_non_binary", AnswerType.SIMPLE),
                Answer("genderAnswer4", "answer_gender_no_answer", AnswerType.SIMPLE)
            )
        ),
        Question(
            id = "question_pregnant",
            title = "question_pregnant_title",
            order = 2,
            answers = listOf(
                Answer("pregnantAnswer1", "answer_pregnant_yes", AnswerType.SIMPLE),
                Answer("pregnantAnswer2", "answer_pregnant_no", AnswerType.SIMPLE)
            )
        ),
        Question(
            id = "chronic_disease",
            title = "question_chronic_title",
            order = 3,
            answers = listOf(
                Answer("chronic_good", "answer_chronic_none", AnswerType.SIMPLE),
                Answer("chronic_average", "answer_chronic_one", AnswerType.SIMPLE),
                Answer("chronic_poor", "answer_chronic_multiple", AnswerType.SIMPLE)
            )
        ),
        Question(
            id = "bmi_calculation",
            title = "question_bmi_title",
            order = 4,
            answers = emptyList()
        ),
        Question(
            id = "is_sedentaire",
            title = "question_health_title",
            order = 5,
            answers = listOf(
                Answer("health_good", "answer_health_definitely", AnswerType.SIMPLE),
                Answer("health_average", "answer_health_temporarily", AnswerType.SIMPLE),
                Answer("health_poor", "answer_health_no", AnswerType.SIMPLE),
                Answer("health_unknown", "answer_health_unknown", AnswerType.SIMPLE)
            )
        )
    ).map { it.toSurveyQuestion() }

    /**
     * Returns the first question whose id matches, or null for an unknown id.
     */
    override fun getQuestionById(id: String): SurveyQuestion? {
        return questions.find { it.id == id }
    }

    /**
     * Returns a new list, so a caller changing its own list does not alter the stored one.
     */
    override fun getSurvey(): List<SurveyQuestion> {
        return questions.toList()
    }

    /**
     * Works as a single choice: in the matching question exactly the answer with answerId becomes
     * selected and all others are cleared. For example, ("question_pregnant", "pregnantAnswer2")
     * sets pregnantAnswer1 to false and pregnantAnswer2 to true. An answerId that does not exist
     * clears every choice in that question. An unknown questionId leaves all values unchanged.
     */
    override fun selectAnswer(questionId: String, answerId: String) {
        questions = questions.map { question ->
            if (question.id == questionId) {
                // Copies the question and its answers instead of changing them, so the earlier
                // list stays intact.
                question.copy(
                    answers = question.answers.map { answer ->
                        answer.copy(isSelected = answer.id == answerId)
                    }
                )
            } else {
                // Questions other than the target are kept as they are, with their earlier
                // selections.
                question
            }
        }
    }

}
