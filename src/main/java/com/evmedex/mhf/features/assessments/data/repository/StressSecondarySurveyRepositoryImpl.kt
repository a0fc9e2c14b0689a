/*
 * Holds an in-memory stress questionnaire, records one chosen answer per question, and turns
 * numeric answers into a score, a French level label and French advice. selectAnswer and
 * resetAllAnswers replace the whole list rather than editing it. Scoring ignores that list:
 * calculateStressLevel takes its own id-to-value map, and getStressRecommendations takes a score
 * from the caller, both with cut-offs at 13 and 26.
 */
package com.evmedex.mhf.features.assessments.data.repository

import com.evmedex.mhf.features.assessments.data.datasources.StressQuestions
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.repository.StressSecondarySurveyRepository
import javax.inject.Inject

class StressSecondarySurveyRepositoryImpl @Inject constructor() :
    StressSecondarySurveyRepository {
    /**
     * Built once from the static question source when constructed; all selection state lives only
     * in this instance.
     */
    private var questions =
        StressQuestions.stressQuestions.map { it.toSurveyQuestion() }.toMutableList()

    override fun getQuestionById(id: String): SurveyQuestion? {
        return questions.find { it.id == id }
    }

    /**
     * Returns a new list, so callers cannot change the held one, but the question objects inside
     * are shared.
     */
    override fun getSurvey(): List<SurveyQuestion> {
        return questions.toList()
    }

    /**
     * Single choice: each answer of the matching question is rewritten, so only the answer with
     * answerId stays selected; an unknown answerId clears the question and an unknown questionId
     * changes nothing.
     */
    override fun selectAnswer(questionId: String, answerId: String) {
        questions = questions.map { question ->
            if (question.id == questionId) {
                val updatedAnswers = question.answers.map { answer ->
                    answer.copy(isSelected = answer.id == answerId)
                }
                question.copy(answers = updatedAnswers)
            } else {
                question
            }
        }.toMutableList()
    }

    /**
     * Questions with no selection are dropped, so an untouched survey gives an empty map.
     */
    fun getAllSelectedAnswers(): Map<String, List<String>> {
        return questions.associate { question ->
            question.id to question.answers.filter { it.isSelected }
                .map { it.id }
        }.filter { it.value.isNotEmpty() }
    }

    fun resetAllAnswers() {
        questions = questions.map { question ->
            question.copy(answers = question.answers.map { it.copy(isSelected = false) })
        }.toMutableList()
    }

    /**
     * Example: a total of 13 gives the low label, 14 moderate and 27 high.
     */
    fun calculateStressLevel(answers: Map<String, Any>): String {
        val totalScore = calculateStressScore(answers)
        return when {
            totalScore <= 13 -> "Faible niveau de stress"
            totalScore <= 26 -> "Niveau de stress modéré"
            else -> "Niveau de stress élevé"
        }
    }

    /**
     * Ids in neither list add nothing to the total.
     */
    private fun calculateStressScore(answers: Map<String, Any>): Int {
        var totalScore = 0

        val positiveQuestions = listOf(
            "stress_question_5", "stress_question_6",
            "stress_question_8", "stress_question_9"
        )

        val negativeQuestions = listOf(
            "stress_question_2", "stress_question_3", "stress_question_4",
            "stress_question_7", "stress_question_10", "stress_question_11"
        )

        // Values go through toString, so Int or String both work; a non-numeric value counts as
        // missing. Values are not clamped, so a 6 subtracts 2.
        positiveQuestions.forEach { questionId ->
            val score =
                answers[questionId]?.toString()?.toIntOrNull() ?: 4
            // Reverse-scored: an answer of "1" adds 3. A missing answer adds nothing.
            totalScore += (4 - score)
        }

        // A missing or non-numeric answer adds 0. Example: a 3 on each of these six adds 18.
        negativeQuestions.forEach { questionId ->
            val score =
                answers[questionId]?.toString()?.toIntOrNull() ?: 0
            totalScore += score
        }

        return totalScore
    }

    fun getStressRecommendations(score: Int): List<String> {
        return when {
            score <= 13 -> listOf(
                "Continuez vos bonnes habitudes de gestion du stress",
                "Maintenez un équilibre entre travail et vie personnelle",
                "Pratiquez régulièrement des activités relaxantes"
            )

            score <= 26 -> listOf(
                "Identifiez vos sources de stress principales",
                "Apprenez des techniques de relaxation comme la méditation",
                "Assurez-vous de dormir suffisamment",
                "Faites de l'exercice régulièrement"
            )

            else -> listOf(
                "Consultez un professionnel de la santé mentale",
                "Pratiquez des techniques de gestion du stress quotidiennement",
                "Réduisez les sources de stress dans votre environnement",
                "Considérez des thérapies comme la TCC ou la mindfulness"
            )
        }
    }
}
