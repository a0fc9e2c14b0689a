/*
 * Holds the in-memory state of a sleep questionnaire and scores it. The question list is built
 * once per instance from SleepQuestions. selectAnswer, updateInputValue and resetAllAnswers
 * replace that list with rebuilt copies rather than editing it in place, so lists returned earlier
 * by getSurvey keep their old contents. Scoring reads a separate map of raw answers keyed by
 * question id, not that list. calculatePSQIScore and getPSQIComponentScores compute the same seven
 * components, one as a total and one as a labelled breakdown, and the total feeds the category and
 * message lookups, which share the same 5 and 10 thresholds.
 */
package com.evmedex.mhf.features.assessments.data.repository

import com.evmedex.mhf.features.assessments.data.datasources.SleepQuestions
import com.evmedex.mhf.features.assessments.data.models.Question
import com.evmedex.mhf.features.assessments.domain.models.SurveyAnswer
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.repository.SleepSecondarySurveyRepository
import javax.inject.Inject

class SleepSecondarySecondarySurveyRepositoryImpl @Inject constructor() : SleepSecondarySurveyRepository {

    /**
     * Declared var so each update can swap in a whole new list; no code here changes the
     * MutableList in place.
     */
    private var questions: MutableList<SurveyQuestion> = SleepQuestions.sleepQuestions
        .map { it.toSurveyQuestion() }
        .toMutableList()

    /**
     * Returns a snapshot copy; later updates replace questions and are not reflected in it.
     */
    override fun getSurvey(): List<SurveyQuestion> {
        return questions.toList()
    }

    /**
     * Null when no question has this id; with duplicate ids the first match wins.
     */
    override fun getQuestionById(id: String): SurveyQuestion? {
        return questions.find { it.id == id }
    }

    /**
     * Single choice: in the matching question the answer with answerId becomes selected and every
     * other answer is cleared, so an unknown answerId clears the whole question. An unknown
     * questionId leaves every question unchanged, though the list is still rebuilt.
     */
    override fun selectAnswer(questionId: String, answerId: String) {
        questions = questions.map { question ->
            if (question.id == questionId) {
                question.copy(
                    answers = question.answers.map { answer ->
                        answer.copy(
                            isSelected = answer.id == answerId
                        )
                    }
                )
            } else {
                question
            }
        }.toMutableList()
    }

    /**
     * Writes the same inputValue onto every answer of the matching question; getAllInputValues
     * later reads it back from the first answer only.
     */
    override fun updateInputValue(questionId: String, inputValue: String) {
        questions = questions.map { question ->
            if (question.id == questionId) {
                question.copy(
                    answers = question.answers.map { answer ->
                        answer.copy(inputValue = inputValue)
                    }
                )
            } else {
                question
            }
        }.toMutableList()
    }

    /**
     * Maps each question id to the ids of its selected answers and drops questions with none;
     * since associate keeps the last entry per key, a repeated question id keeps only the later
     * question.
     */
    fun getAllSelectedAnswers(): Map<String, List<String>> {
        return questions.associate { question ->
            question.id to question.answers.filter { it.isSelected }.map { it.id }
        }.filter { it.value.isNotEmpty() }
    }

    /**
     * Reads only the first answer's inputValue; a question with no answers, a null value or an
     * empty string is left out of the result.
     */
    fun getAllInputValues(): Map<String, String> {
        return questions.associate { question ->
            question.id to (question.answers.firstOrNull()?.inputValue ?: "")
        }.filter { it.value.isNotEmpty() }
    }

    /**
     * Clears both the selection and the typed input on every answer of every question.
     */
    fun resetAllAnswers() {
        questions = questions.map { question ->
            question.copy(
                answers = question.answers.map { answer ->
                    answer.copy(isSelected = false, inputValue = null)
                }
            )
        }.toMutableList()
    }

    /**
     * Sums seven components, each banded to 0 to 3 except c1 and c6, which are added as given.
     * Every answer is read through toString then toIntOrNull, so a missing key or a non-integer
     * value counts as 0.
     */
    fun calculatePSQIScore(answers: Map<String, Any>): Int {
        var score = 0
        val c1 = answers["sleep_question_16"]?.toString()?.toIntOrNull() ?: 0
        score += c1
        val question3 = answers["sleep_question_3"]?.toString()?.toIntOrNull() ?: 0
        // Latency minutes are banded first, e.g. 20 gives 1; that is added to question 6, so 1 + 2
        // = 3 gives c2 = 2.
        val c2Part1 = when {
            question3 <= 15 -> 0
            question3 <= 30 -> 1
            question3 <= 60 -> 2
            else -> 3
        }
        val question6 = answers["sleep_question_6"]?.toString()?.toIntOrNull() ?: 0
        val c2 = when (c2Part1 + question6) {
            0 -> 0
            1, 2 -> 1
            3, 4 -> 2
            5, 6 -> 3
            else -> 3
        }
        score += c2
        val question5 = answers["sleep_question_5"]?.toString()?.toIntOrNull() ?: 0
        // Whole hours only: 8 or more gives 0, 7 or 6 gives 1, 5 gives 2, 4 or less gives 3.
        val c3 = when {
            question5 > 7 -> 0
            question5 >= 6 -> 1
            question5 >= 5 -> 2
            else -> 3
        }
        score += c3
        // The defaults apply only when the key is absent; a present value is passed through as
        // given.
        val bedtime = answers["sleep_question_2"]?.toString() ?: "22:00"
        val wakeTime = answers["sleep_question_4"]?.toString() ?: "07:00"
        val sleepHours = question5
        // Efficiency uses the same whole hours as c3. Example: bed 23:00, wake 07:00 and 6 hours
        // give 360 / 480 × 100 = 75.0, so c4 = 1.
        val efficiency = calculateSleepEfficiency(bedtime, wakeTime, sleepHours)
        val c4 = when {
            efficiency > 85 -> 0
            efficiency >= 75 -> 1
            efficiency >= 65 -> 2
            else -> 3
        }
        score += c4
        val disturbanceQuestions = listOf(
            "sleep_question_7", "sleep_question_8", "sleep_question_9",
            "sleep_question_10", "sleep_question_11", "sleep_question_12",
            "sleep_question_13", "sleep_question_14", "sleep_question_15"
        )
        // Nine answers are summed: a total of 0 gives 0, 1 to 9 gives 1, 10 to 18 gives 2, above
        // 18 gives 3; e.g. nine answers of 1 give 9 and so c5 = 1.
        val totalDisturbance = disturbanceQuestions.sumOf { questionId: String ->
            answers[questionId]?.toString()?.toIntOrNull() ?: 0
        }
        val c5 = when {
            totalDisturbance == 0 -> 0
            totalDisturbance <= 9 -> 1
            totalDisturbance <= 18 -> 2
            else -> 3
        }
        score += c5
        val c6 = answers["sleep_question_17"]?.toString()?.toIntOrNull() ?: 0
        score += c6
        val question18 = answers["sleep_question_18"]?.toString()?.toIntOrNull() ?: 0
        val question19 = answers["sleep_question_19"]?.toString()?.toIntOrNull() ?: 0
        // The sum of questions 18 and 19 is banded like c2, with any sum from 5 up mapped to 3.
        val c7 = when (question18 + question19) {
            0 -> 0
            1, 2 -> 1
            3, 4 -> 2
            else -> 3
        }
        score += c7
        return score
    }

    // Percentage of time in bed spent asleep; times are "HH:mm" and may span midnight.
    private fun calculateSleepEfficiency(
        bedtime: String,
        wakeTime: String,
        sleepHours: Int
    ): Double {
        // Each string must contain ':', because indexing [1] on a split without one throws; a
        // non-numeric part instead falls back to the default hour or to 0 minutes.
        val bedHour = bedtime.split(":")[0].toIntOrNull() ?: 22
        val bedMinute = bedtime.split(":")[1].toIntOrNull() ?: 0
        val wakeHour = wakeTime.split(":")[0].toIntOrNull() ?: 7
        val wakeMinute = wakeTime.split(":")[1].toIntOrNull() ?: 0
        val bedTimeMinutes = bedHour * 60 + bedMinute
        val wakeTimeMinutes = wakeHour * 60 + wakeMinute
        // A wake time equal to or earlier than bedtime is taken as the next day, so 22:00 to 22:00
        // counts as 1440 minutes in bed.
        val timeInBedMinutes = if (wakeTimeMinutes > bedTimeMinutes) {
            wakeTimeMinutes - bedTimeMinutes
        } else {
            (24 * 60 - bedTimeMinutes) + wakeTimeMinutes
        }
        val sleepTimeMinutes = sleepHours * 60
        // Not clamped: reported sleep longer than the time in bed gives a value above 100.
        return if (timeInBedMinutes > 0) (sleepTimeMinutes.toDouble() / timeInBedMinutes) * 100 else 0.0
    }

    /**
     * Uses the same bands as getSleepQualityMessage (0 to 5, 6 to 10, above 10), so a threshold
     * change must be made in both.
     */
    fun getSleepQualityCategory(psqiScore: Int): String {
        return when {
            psqiScore <= 5 -> "Aucune difficulté significative du sommeil"
            psqiScore <= 10 -> "La qualité de votre sommeil n'est pas optimale"
            else -> "Attention: Présence de symptômes d'un trouble du sommeil"
        }
    }

    fun getSleepQualityMessage(psqiScore: Int): String {
        return when {
            psqiScore <= 5 -> "Bien ! Vous ne semblez pas avoir de troubles du sommeil pour le moment. Une bonne hygiène du sommeil est tout de même importante, même pour ceux qui dorment bien. Nous vous invitons donc à suivre les conseils et exercices de la section Sommeil de MyHealthFriend."
            psqiScore <= 10 -> "Vos réponses indiquent des signes de sommeil perturbé. Seul un médecin ou un spécialiste du sommeil pourra déterminer si vous souffrez d'un trouble du sommeil ou si la mauvaise qualité est due à d'autres facteurs. Si les problèmes sont mineurs, ils peuvent souvent être résolus par une bonne hygiène du sommeil, en adoptant des comportements et des mesures favorisant un sommeil sain. Nous vous invitons donc à suivre les conseils et exercices de la section Sommeil de MyHealthFriend. Cependant, si les problèmes de sommeil persistent et affectent négativement votre vie quotidienne, votre humeur ou provoquent d'autres symptômes, nous vous suggérons de consulter votre médecin."
            else -> "Vos réponses indiquent la présence d'un trouble du sommeil. Les signes précurseurs d'un tel trouble sont la sensation de ne pas avoir un sommeil réparateur depuis les quatre dernières semaines et la sensation de fatigue diurne. Nous vous invitons à contacter un médecin ou un spécialiste du sommeil pour une évaluation plus approfondie. En attendant, si vous le souhaitez, vous pouvez suivre les conseils et exercices de la section Sommeil"
        }
    }

    /**
     * Branches are exactly 0, then above 0 up to 2, then above 2 and below 7; scores of 7 and
     * above, negative scores and NaN all reach the final branch.
     */
    fun getMotivationMessage(score: Float): String {
        return when {
            score == 0f -> "On lui propose de visionnez des contenus sur pour trouver de la motivation.\nAvez-vous envie de les visionnez ?"
            score > 0f && score <= 2.0f -> "On lui propose de visionnez des contenus sur la motivation.\nAvez-vous envie de les visionnez ?"
            score > 2.0f && score < 7.0f -> "On lui propose d'accéder de visionnez des contenus pour booster leur motivation.\nAvez-vous envie de les visionnez ?"
            else -> "Super, nous allons poursuivre le bilan !"
        }
    }

    fun getMotivationOptions(): List<String> {
        return listOf("OUI", "NON", "PLUS TARD")
    }

    /**
     * A fixed list of eight tips that does not depend on any score.
     */
    fun getSleepHygieneTips(): List<String> {
        return listOf(
            "Couchez-vous et levez-vous à heures fixes",
            "Créez un environnement propice au sommeil (sombre, frais, silencieux)",
            "Évitez les stimulants (caféine, nicotine) avant le coucher",
            "Faites de l'exercice régulièrement, mais pas tard le soir",
            "Exposez-vous à la lumière naturelle le matin",
            "Limitez les siestes à 20-30 minutes maximum",
            "Évitez les écrans 1 heure avant le coucher",
            "Développez une routine de relaxation avant le coucher"
        )
    }

    /**
     * Repeats the calculatePSQIScore steps but stores each component under its label instead of
     * summing, so the values add up to that method's total for the same map. mutableMapOf keeps C1
     * to C7 in insertion order. Any change to a band in one method must be made in the other as
     * well.
     */
    fun getPSQIComponentScores(answers: Map<String, Any>): Map<String, Int> {
        val scores = mutableMapOf<String, Int>()
        val c1 = answers["sleep_question_16"]?.toString()?.toIntOrNull() ?: 0
        scores["C1_Qualité_subjective"] = c1
        val question3 = answers["sleep_question_3"]?.toString()?.toIntOrNull() ?: 0
        val c2Part1 = when {
            question3 <= 15 -> 0
            question3 <= 30 -> 1
            question3 <= 60 -> 2
            else -> 3
        }
        val question6 = answers["sleep_question_6"]?.toString()?.toIntOrNull() ?: 0
        val c2 = when (c2Part1 + question6) {
            0 -> 0
            1, 2 -> 1
            3, 4 -> 2
            5, 6 -> 3
            else -> 3
        }
        scores["C2_Latence_sommeil"] = c2
        val question5 = answers["sleep_question_5"]?.toString()?.toIntOrNull() ?: 0
        val c3 = when {
            question5 > 7 -> 0
            question5 >= 6 -> 1
            question5 >= 5 -> 2
            else -> 3
        }
        scores["C3_Durée_sommeil"] = c3
        val bedtime = answers["sleep_question_2"]?.toString() ?: "22:00"
        val wakeTime = answers["sleep_question_4"]?.toString() ?: "07:00"
        val sleepHours = question5
        val efficiency = calculateSleepEfficiency(bedtime, wakeTime, sleepHours)
        val c4 = when {
            efficiency > 85 -> 0
            efficiency >= 75 -> 1
            efficiency >= 65 -> 2
            else -> 3
        }
        scores["C4_Efficacité_sommeil"] = c4
        val disturbanceQuestions = listOf(
            "sleep_question_7", "sleep_question_8", "sleep_question_9",
            "sleep_question_10", "sleep_question_11", "sleep_question_12",
            "sleep_question_13", "sleep_question_14", "sleep_question_15"
        )
        val totalDisturbance = disturbanceQuestions.sumOf { questionId: String ->
            answers[questionId]?.toString()?.toIntOrNull() ?: 0
        }
        val c5 = when {
            totalDisturbance == 0 -> 0
            totalDisturbance <= 9 -> 1
            totalDisturbance <= 18 -> 2
            else -> 3
        }
        scores["C5_Troubles_sommeil"] = c5
        val c6 = answers["sleep_question_17"]?.toString()?.toIntOrNull() ?: 0
        scores["C6_Médicaments_sommeil"] = c6
        val question18 = answers["sleep_question_18"]?.toString()?.toIntOrNull() ?: 0
        val question19 = answers["sleep_question_19"]?.toString()?.toIntOrNull() ?: 0
        val c7 = when (question18 + question19) {
            0 -> 0
            1, 2 -> 1
            3, 4 -> 2
            else -> 3
        }
        scores["C7_Dysfonctionnements_diurnes"] = c7
        return scores
    }
}
