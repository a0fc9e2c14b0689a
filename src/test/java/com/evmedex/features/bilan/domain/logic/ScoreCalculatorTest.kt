/*
 * Checks ScoreCalculator's questionnaire scores against questions built by hand. The helpers build
 * BilanQuestion objects whose answers carry known score values and responses. Each test then
 * passes a list of them to one scoring method and compares the result with a sum traced in the
 * comments. Every helper draws its id from the shared nextId counter, so questions in one list
 * never share an id. Answer ids are the question id times ten plus the answer index, which keeps
 * them distinct while a question has fewer than ten answers.
 */
package com.evmedex.features.bilan.domain.logic

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanAnswer
import com.evmedex.common.domain.models.bilan.BilanQuestion
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.features.bilan.domain.models.BilanAnswerType
import com.evmedex.features.bilan.domain.models.BilanQuestionProtocolType
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import com.evmedex.features.bilan.domain.models.BilanScoreType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The questionnaire scores the bilan categories rest on. */
class ScoreCalculatorTest {

    /**
     * Shared by question, valueQuestion and timer. JUnit builds a new test instance for each test
     * method, so every test starts counting again at 1.
     */
    private var nextId = 1L

    /**
     * Sets only the numeric value or the text. Every other constructor argument is the same for
     * each response these helpers build.
     */
    private fun response(value: Float? = null, text: String? = null) =
        BilanResponse(0L, 1L, 1L, 1L, value, text, null, null, "run")

    /** A question whose answers score 0, 1, 2…; [chosen] is the index of the answered one. */
    private fun question(
        chosen: Int?,
        protocol: BilanQuestionProtocolType = BilanQuestionProtocolType.UNKNOWN,
        scoreType: BilanScoreType = BilanScoreType.SIMPLE,
        type: BilanQuestionType = BilanQuestionType.SINGLE,
        answers: Int = 4,
    ): BilanQuestion {
        // A null or out-of-range chosen leaves every answer without a response, which the tests
        // use as an unanswered question.
        val id = nextId++
        return BilanQuestion(
            id = id, categoryId = 1, messageKey = "q$id", orderInCategory = id.toInt(), type = type,
            protocol = protocol, scoreType = scoreType,
            answers = (0 until answers).map { i ->
                BilanAnswer(
                    id = id * 10 + i, questionId = id, messageKey = "a$i", orderInQuestion = i,
                    type = BilanAnswerType.SIMPLE, scoreValue = i.toFloat(), minValue = null,
                    response = if (i == chosen) response() else null,
                )
            },
        )
    }

    /**
     * Builds one answer with no scoreValue, so the score can only come from the response's numeric
     * value. A null value leaves the answer without a response, that is, unanswered.
     */
    private fun valueQuestion(value: Float?, scoreType: BilanScoreType, type: BilanQuestionType = BilanQuestionType.SLIDER, answerType: BilanAnswerType = BilanAnswerType.RANGE, protocol: BilanQuestionProtocolType = BilanQuestionProtocolType.UNKNOWN): BilanQuestion {
        val id = nextId++
        return BilanQuestion(
            id = id, categoryId = 1, messageKey = "q$id", orderInCategory = id.toInt(), type = type,
            protocol = protocol, scoreType = scoreType,
            answers = listOf(
                BilanAnswer(id = id * 10, questionId = id, messageKey = "v", orderInQuestion = 0, type = answerType,
                    scoreValue = null, minValue = 0f, response = value?.let { response(it) }),
            ),
        )
    }

    /**
     * Reads nextId for the question id and increments it only while building the answer id, so
     * both come from the same counter value, e.g. 7 and 70. The clock time is carried as the
     * response's text.
     */
    private fun timer(time: String) = BilanQuestion(
        id = nextId, categoryId = 1, messageKey = "t", orderInCategory = 0, type = BilanQuestionType.TIMER,
        scoreType = BilanScoreType.SLEEP_EFFICACY_PSQI,
        answers = listOf(
            BilanAnswer(id = nextId++ * 10, questionId = 0, messageKey = "t", orderInQuestion = 0, type = BilanAnswerType.TIME,
                scoreValue = null, minValue = null, response = response(text = time)),
        ),
    )

    @Test
    fun scoffAndSarcfAddTheAnsweredProtocolQuestionsOnly() {
        // Two SCOFF questions are answered with the answer worth 1 and one SCOFF is unanswered.
        // One SARCF is answered with the answer worth 2, and one UNKNOWN with the answer worth 3.
        val questions = listOf(
            question(1, BilanQuestionProtocolType.SCOFF),
            question(1, BilanQuestionProtocolType.SCOFF),
            question(null, BilanQuestionProtocolType.SCOFF),
            question(2, BilanQuestionProtocolType.SARCF),
            question(3, BilanQuestionProtocolType.UNKNOWN),
        )
        // Only the two answered SCOFF questions add up, 1 + 1 = 2. The unanswered one and the
        // other protocols add nothing.
        assertEquals(2, ScoreCalculator.computeScoreSCOFF(questions))
        // SARCF takes its single question, answered with 2, and leaves out the SCOFF and UNKNOWN
        // ones.
        assertEquals(2, ScoreCalculator.computeScoreSARCF(questions))
        // No answered question of the protocol: no score, unlike a real 0.
        assertNull(ScoreCalculator.computeScoreSCOFF(listOf(question(null, BilanQuestionProtocolType.SCOFF))))
    }

    @Test
    fun mustAddsTheBmiBandAndTheWeightLoss() {
        // 1.80 m: 58 kg is BMI 17.9 (2 points), 62 kg is 19.1 (1), 80 kg is 24.7 (0).
        fun must(weight: Double, lostKg: Float?): Int? = ScoreCalculator.computeScoreMUST(
            listOf(
                question(1, BilanQuestionProtocolType.MUST),
                valueQuestion(lostKg, BilanScoreType.WEIGHT_LOSS, protocol = BilanQuestionProtocolType.MUST),
            ),
            User(height = 180.0, weight = weight),
        )
        // The MUST answer gives 1 and the BMI band adds the rest: 58 / 1.8² ≈ 17.9 gives 2. A null
        // lostKg leaves the weight-loss question unanswered.
        assertEquals(1 + 2, must(58.0, null))
        assertEquals(1 + 1, must(62.0, null))
        // 80 kg after losing 3: 3.6 % lost scores 0; after losing 6: 7 % scores 1; after 12: 13 % scores 2.
        assertEquals(1, must(80.0, 3f))
        // At 80 kg the answer gives 1 and BMI 24.7 gives 0, so only the loss band changes. The
        // expected percentages are of the weight before the loss: 3 / 83 ≈ 3.6 % (total 1), 6 / 86
        // ≈ 7 % (total 2), 12 / 92 ≈ 13 % (total 3).
        assertEquals(2, must(80.0, 6f))
        assertEquals(3, must(80.0, 12f))
        // Without the weight-loss question: the answers and the BMI band only.
        assertEquals(1 + 2, ScoreCalculator.computeScoreMUST(listOf(question(1, BilanQuestionProtocolType.MUST)), User(height = 180.0, weight = 58.0)))
    }

    @Test
    fun pregnantUserIsCountedOnModerateMinutesOnly() {
        // 100 min at RPE 6 (moderate): 50 min are missing, and no vigorous alternative is offered.
        val activity = question(null, type = BilanQuestionType.PHYSICAL_ACTIVITY, answers = 1).let { q ->
            q.copy(answers = q.answers.map { it.copy(response = BilanResponse(0L, 1L, q.id, it.id, null, null, 100, 6, "run")) })
        }
        // The response's two integers are the 100 minutes and RPE 6 from the comment above. For a
        // pregnant user the gap is 150 − 100 = 50 moderate minutes, and neededVigorous is expected
        // to stay at exactly 0.
        val data = ScoreCalculatorPA.recommendationGapText(activity, User(age = 30, isPregnant = true))
        assertEquals("Il vous manque 50 min d’activité modérée cette semaine pour atteindre 150 min.", data.minimumRecommendation)
        assertEquals(0f, data.neededVigorous, 0f)
    }

    @Test
    fun psqiAddsItsSevenComponents() {
        val questions = listOf(
            question(2, scoreType = BilanScoreType.SLEEP_QUALITY_PSQI),        // C1 = 2
            valueQuestion(45f, BilanScoreType.SLEEP_LATENCY_PSQI),             // 45 min = 2, plus 5a
            question(1, scoreType = BilanScoreType.SLEEP_LATENCY_PSQI),        // 2 + 1 = 3 → C2 = 2
            valueQuestion(5.5f, BilanScoreType.SLEEP_DURATION_PSQI),           // C3 = 2
            timer("23:00"), timer("07:00"),                                    // 8 h in bed, 45 min latency
            valueQuestion(45f, BilanScoreType.SLEEP_EFFICACY_PSQI),            // 435 / 480 = 90.6 % → C4 = 0
            question(3, scoreType = BilanScoreType.SLEEP_TROUBLES_PSQI),
            question(3, scoreType = BilanScoreType.SLEEP_TROUBLES_PSQI),       // 6 → C5 = 1
            question(1, scoreType = BilanScoreType.SLEEP_MEDICATIONS_PSQI),    // C6 = 1
            question(2, scoreType = BilanScoreType.SLEEP_DYSFUNCTION_PSQI),
            question(2, scoreType = BilanScoreType.SLEEP_DYSFUNCTION_PSQI),    // 4 → C7 = 2
        )
        // The component scores traced in the comments sum to 10. The efficacy value of 45 is taken
        // from the 480 minutes between the two timers, which gives 435 minutes asleep.
        assertEquals(2 + 2 + 2 + 0 + 1 + 1 + 2, ScoreCalculator.computeSleepPSQITotal(questions))
        // Nothing answered scores 0 in every component.
        assertEquals(0, ScoreCalculator.computeSleepPSQITotal(emptyList()))
    }

    @Test
    fun questionScoresFollowTheirScoreType() {
        val simple = question(3)
        // A SIMPLE question scores the value of the chosen answer, here index 3.
        assertEquals(3.0, ScoreCalculator.computeQuestionScore(simple, listOf(simple), User()), 0.0)
        // Without a user every question scores 0.
        assertEquals(0.0, ScoreCalculator.computeQuestionScore(simple, listOf(simple), null), 0.0)
        val loss = valueQuestion(12f, BilanScoreType.WEIGHT_LOSS)
        // Losing 12 kg at a current 80 kg is 12 / 92 ≈ 13 %, the same band that scores 2 in MUST.
        assertEquals(2.0, ScoreCalculator.computeQuestionScore(loss, listOf(loss), User(weight = 80.0)), 0.0)
    }
}
