/*
 * Turns answered questionnaire questions into scores for nutrition screening, nutrition follow-up,
 * PSQI sleep and single questions. Each entry point filters the category's questions by protocol
 * or score type, reads each question's first answered answer (scoreValue, numeric or text
 * response), then sums or bands the values. User height and weight enter through getBMI and
 * scoreWeightLoss, and computeScoreNutrition chooses by age which screening scores run. Nothing is
 * stored between calls.
 */
package com.evmedex.features.bilan.domain.logic

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanAnswer
import com.evmedex.common.domain.models.bilan.BilanQuestion
import com.evmedex.common.domain.models.bilan.NutritionScores
import com.evmedex.features.bilan.domain.models.BilanAnswerType
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanQuestionProtocolType
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import com.evmedex.features.bilan.domain.models.BilanScoreType

/**
 * Scans the answers of all questions in list order and returns the first with a matching type and
 * a set response, stopping at that hit; null when none qualifies.
 */
fun List<BilanQuestion>.findAnswerByType(
    type: BilanAnswerType
): BilanAnswer? {
    return asSequence()
        .flatMap { it.answers.asSequence() }
        .find { it.type == type && it.response != null }
}

object ScoreCalculator {

    /**
     * Returns 0.0 without a user or for unhandled score types; a missing user weight is passed on
     * as 0.0.
     */
    fun computeQuestionScore(q: BilanQuestion,allQsInCategory: List<BilanQuestion>,user: User?,): Double {
        if (user==null){
            return 0.0
        }
        return when (q.scoreType) {
            BilanScoreType.SIMPLE -> scoreSimple(q)
            BilanScoreType.WEIGHT_LOSS -> scoreWeightLoss(q, user.weight ?: 0.0)
            BilanScoreType.PHYSICAL_ACTIVITY -> scorePhysicalActivity(q, user)
            else -> 0.0
        }
    }

    /**
     * Null when nothing is answered or the answered answer has no scoreValue, so mapNotNull
     * callers drop the question instead of counting 0.
     */
    private fun selectedScoreOrNull(q: BilanQuestion): Int? =
        q.answers.firstOrNull { it.response != null }?.scoreValue?.toInt()

    /**
     * Null only when no SCOFF question has a selected score, keeping an unanswered protocol apart
     * from a real total of 0.
     */
    fun computeScoreSCOFF(allQsInCategory: List<BilanQuestion>): Int? {
        val qs = findByProtocol(allQsInCategory, BilanQuestionProtocolType.SCOFF)
        val scores = qs.mapNotNull { selectedScoreOrNull(it) }
        if (scores.isEmpty()) return null
        return  scores.sum()
    }

    /**
     * Adds four parts in turn: Medilite points divided by a factor chosen by bilanCategoryKind, 4
     * for a BMI in range, 4 or 8 for weight change, then half the SARC sums. The stored user
     * weight is the reference and the weight typed in the BMI question is the new value.
     */
    fun computeScoreNutritionFollowUp(allQsInCategory: List<BilanQuestion>,user: User?,bilanCategoryKind: BilanCategoryKind): Int {
        if (user == null) return 0

        val weight0 = user.weight ?: 0.0
        // Poids saisi dans la question BMI (0 si absent)
        val newWeight = allQsInCategory.firstOrNull { it.type == BilanQuestionType.BMI }?.answers
            ?.firstOrNull { it.type == BilanAnswerType.WEIGHT && it.response?.numericValue != null }
            ?.response?.numericValue ?: 0f
        var score = 0
        // --- 1. Score Medilite (MEDILITE_SAIN ou MEDILITE_OBESE) divisé par protocole ---
        var mediliteScore1 = findByProtocol(allQsInCategory,BilanQuestionProtocolType.MEDILITE_SAIN)
        // The obese protocol is used only when no question carries the healthy one, answered or
        // not.
        if (mediliteScore1.isEmpty()) {
            mediliteScore1 = findByProtocol(allQsInCategory,BilanQuestionProtocolType.MEDILITE_OBESE)
        }
        val medi = mediliteScore1.mapNotNull { selectedScoreOrNull(it) }
        val mediliteScore = if (medi.isEmpty()) 0 else medi.sum()

        // Appliquer /2 pour SAIN_MUST_1 et SAIN_MUST_0, /4 sinon
        val mediliteFactor = when (bilanCategoryKind) {
            BilanCategoryKind.NUTRITION_FOLLOW_UP_SAIN_MUST_1,
            BilanCategoryKind.NUTRITION_FOLLOW_UP_SAIN_MUST_0 -> 2
            else -> 4
        }
        // Integer division truncates: a Medilite sum of 11 gives 5 with factor 2 and 2 with factor
        // 4.
        score += mediliteScore / mediliteFactor

        // --- 2. BMI ---
        allQsInCategory.firstOrNull { it.scoreType == BilanScoreType.BMI }?.let {
            // newWeight is passed even when 0, so the stored weight is not used here; both bounds
            // count. E.g. 170 cm and 65 kg give about 22.5 and add 4.
            val bmi = getBMI(user, newWeight.toDouble())
            if (bmi in 20.0..25.0) score += 4
        }

        // --- 3. Perte de poids ---
        allQsInCategory.firstOrNull { it.scoreType == BilanScoreType.WEIGHT_LOSS_SAIN }?.let {
            // 80 kg to 79 kg gives -1.25 percent and adds 4; -2 and 2 themselves still count.
            val wp = (newWeight - weight0)/weight0 * 100
            if (wp in -2.0..2.0) score += 4
        }
        allQsInCategory.firstOrNull { it.scoreType == BilanScoreType.WEIGHT_LOSS_OBESE }?.let {
            val wp = (newWeight - weight0)/weight0 * 100
            // Needs a loss above 2 percent: 80 kg to 77 kg gives -3.75 and adds 8. Its range never
            // overlaps the check above, so at most one of them scores.
            if (wp < -2.0) score += 8
        }


        // --- 4. SARC-F ---
        val sarcf1QSel = findByProtocol(allQsInCategory, BilanQuestionProtocolType.ALIMENTS_SARC_1)
        // Each question contributes the numeric response of its first answered answer, if any; the
        // sum is clamped to 0..14, the second part below to 0..10.
        val sarcf1 = sarcf1QSel
            .mapNotNull { it.answers.firstOrNull { a -> a.response != null }?.response?.numericValue }
            .let { if (it.isEmpty()) 0f else it.sum() }
            .coerceIn(0f, 14f)

        val sarcf2QSel = findByProtocol(allQsInCategory, BilanQuestionProtocolType.ALIMENTS_SARC_2)
        val sarcf2 = sarcf2QSel
            .mapNotNull { it.answers.firstOrNull { a -> a.response != null }?.response?.numericValue }
            .let { if (it.isEmpty()) 0f else it.sum() }
            .coerceIn(0f, 10f)

        // Both parts are truncated before adding, then halved by integer division: 9 and 4 give 13
        // / 2 = 6.
        return score + (sarcf1.toInt() + sarcf2.toInt()) / 2
    }

    /**
     * Adds 2 to the summed PYMS answers when the user's BMI is under the age and gender cutoff;
     * null when no PYMS question has a selected score.
     */
    fun computeScorePYMS(allQsInCategory: List<BilanQuestion>, user: User): Int? {
        val qs = findByProtocol(allQsInCategory, BilanQuestionProtocolType.PYMS)
        val scores = qs.mapNotNull { selectedScoreOrNull(it) }
        if (scores.isEmpty()) return null
        val questionSum = scores.sum()

        data class BmiCutoff(val male: Double, val female: Double)

        // BMI utilisateur
        val userBmi = getBMI(user)

        // Tableau age → BMI cutoff [MALE, FEMALE]
        val bmiCutoffTable: Map<Int, BmiCutoff> = mapOf(
            1 to BmiCutoff(14.0, 14.0),
            2 to BmiCutoff(14.4, 14.2),
            3 to BmiCutoff(14.0, 14.0),
            4 to BmiCutoff(14.0, 13.8),
            5 to BmiCutoff(13.9, 13.7),
            6 to BmiCutoff(13.8, 13.7),
            7 to BmiCutoff(13.7, 13.6),
            8 to BmiCutoff(13.7, 13.6),
            9 to BmiCutoff(13.7, 13.6),
            10 to BmiCutoff(13.8, 13.7),
            11 to BmiCutoff(14.0, 13.8),
            12 to BmiCutoff(14.3, 14.0),
            13 to BmiCutoff(14.7, 14.3),
            14 to BmiCutoff(15.2, 14.7),
            15 to BmiCutoff(15.7, 15.2),
            16 to BmiCutoff(16.3, 15.7),
            17 to BmiCutoff(16.9, 16.3)
        )

        // Fonction utilitaire
        fun isBmiBelowCutoff(
            bmiCutoffTable: Map<Int, BmiCutoff>,
            age: Int,
            gender: String,
            bmi: Double
        ): Boolean {
            // Ages outside 1..17 have no row and add nothing; a 14-year-old female at BMI 14.5 is
            // under 14.7 and gets 2.
            val cutoff = bmiCutoffTable[age] ?: return false
            // Only MALE, ignoring case, picks the male column, and a missing gender is defaulted
            // to it below; anything else uses the female column.
            val thresholdPair = if (gender.equals("MALE", ignoreCase = true)) cutoff.male else cutoff.female
            return bmi < thresholdPair
        }

        val age = user.age
        val gender = user.gender ?: "MALE"

        val bmiScore = if (isBmiBelowCutoff(bmiCutoffTable, age, gender, userBmi)) 2 else 0

        // Score final
        return questionSum + bmiScore
    }

    fun computeScoreMUST(allQsInCategory: List<BilanQuestion>, user: User): Int? {
        val qs = findByProtocol(allQsInCategory, BilanQuestionProtocolType.MUST)
        val scores = qs.mapNotNull { selectedScoreOrNull(it) }
        if (scores.isEmpty()) return null
        val sum = scores.sum()
        val bmi = getBMI(user)
        // Inclusive ranges are tested in order, so 18.5 scores 2 and 20.0 scores 1; above 29.9 or
        // negative scores 0.
        val bmiScore = when {
            bmi in 0.0..18.5 -> 2
            bmi in 18.5..20.0 -> 1
            bmi in 20.0..29.9 -> 0
            else -> 0
        }
        val sum1 = sum + bmiScore
        // Adds the weight-loss score when a MUST question has the WEIGHT_LOSS score type and the
        // user weight is known; otherwise nothing is added.
        val weightLossQ = findByScoreType(findByProtocol(allQsInCategory,BilanQuestionProtocolType.MUST),BilanScoreType.WEIGHT_LOSS).firstOrNull()
        val userWeight = user.weight
        return sum1 + if (weightLossQ != null && userWeight != null) scoreWeightLoss(weightLossQ, userWeight).toInt() else 0
    }

    fun computeScoreSARCF(allQsInCategory: List<BilanQuestion>): Int? {
        val qs = findByProtocol(allQsInCategory, BilanQuestionProtocolType.SARCF)
        val scores = qs.mapNotNull { selectedScoreOrNull(it) }
        if (scores.isEmpty()) return null
        return scores.sum()
    }

    /**
     * Without a user all fields keep the NutritionScores defaults. Under 65, SCOFF runs first and
     * only a SCOFF of 0, unanswered included, leads to PYMS under 18 or MUST from 18. From 65,
     * SARC-F and MUST both run.
     */
    fun computeScoreNutrition(allQsInCategory: List<BilanQuestion>, user: User?): NutritionScores {
        if (user == null) return NutritionScores()

        var scoffScore = 0
        var pymsScore = 0
        var mustScore = 0
        var sarcfScore = 0

        // Logique conditionnelle selon âge
        if (user.age < 65) {
            scoffScore = computeScoreSCOFF(allQsInCategory) ?: 0
            if (scoffScore == 0) {
                if (user.age < 18) {
                    pymsScore = computeScorePYMS(allQsInCategory, user) ?: 0
                } else {
                    // The adult MUST result goes into the pyms field, so must stays 0 below 65:
                    // age 40, SCOFF 0 and MUST 3 give pyms 3 and total 3.
                    pymsScore = computeScoreMUST(allQsInCategory, user) ?: 0
                }
            }
        } else {
            sarcfScore = computeScoreSARCF(allQsInCategory) ?: 0
            mustScore = computeScoreMUST(allQsInCategory, user) ?: 0
        }

        val total = scoffScore + pymsScore + mustScore + sarcfScore

        // Log pour débogage
        println("SCOFF: $scoffScore | PYMS: $pymsScore | MUST: $mustScore | SARCF: $sarcfScore | TOTAL: $total")

        return NutritionScores(
            scoff = scoffScore,
            pyms = pymsScore,
            must = mustScore,
            sarcf = sarcfScore,
            total = total
        )
    }

    /**
     * Height is divided by 100 to get metres; a given newWeight overrides the stored weight. E.g.
     * 180 and 81 kg give 81 / 3.24 = 25.0.
     */
    fun getBMI(user: User, newWeight: Double? = null): Double {
        val height = user.height ?: 0.0
        val weightKg = newWeight ?: user.weight ?: 0.0 // utilise le poids de l'utilisateur si non spécifié
        val hm = (height.toDouble() / 100)
        return weightKg / (hm * hm)
    }

    /**
     * C1, C3 and C6 read the first question of their score type, the other components every
     * matching question. The 0..21 clamp bounds the total even though C1 and C6 pass raw selected
     * scores through.
     */
    fun computeSleepPSQITotal(allQsInCategory: List<BilanQuestion>): Int {
        var sum = 0.0

        val c1 = scoreC1(findByScoreType(allQsInCategory, BilanScoreType.SLEEP_QUALITY_PSQI).firstOrNull())
        sum += c1
        val c2 = scoreC2(findByScoreType(allQsInCategory, BilanScoreType.SLEEP_LATENCY_PSQI))
        sum += c2
        val c3 = scoreC3(findByScoreType(allQsInCategory, BilanScoreType.SLEEP_DURATION_PSQI).firstOrNull())
        sum += c3
        val c4 = scoreC4(findByScoreType(allQsInCategory, BilanScoreType.SLEEP_EFFICACY_PSQI))
        sum += c4
        val c5 = scoreC5(findByScoreType(allQsInCategory, BilanScoreType.SLEEP_TROUBLES_PSQI))
        sum += c5
        val c6 = scoreC6(findByScoreType(allQsInCategory, BilanScoreType.SLEEP_MEDICATIONS_PSQI).firstOrNull())
        sum += c6
        val c7 = scoreC7(findByScoreType(allQsInCategory, BilanScoreType.SLEEP_DYSFUNCTION_PSQI))
        sum += c7

        return sum.coerceIn(0.0, 21.0).toInt()
    }

    //PRIVATE
    private fun scoreSimple(q: BilanQuestion): Double {
        // Multi-selection questions score the sum of all picked answers; a missing scoreValue
        // counts 0.
        return q.answers.filter { it.response != null }.sumOf { it.scoreValue?.toDouble() ?: 0.0 }
    }

    /**
     * Reads the first numeric answer as kilograms lost on top of the current weight, so the share
     * lost is lossKg / (lossKg + weight) * 100. E.g. 4 at 76 kg gives 5 percent and 1.0; 12 at 88
     * kg gives 12 percent and 2.0.
     */
    private fun scoreWeightLoss(q: BilanQuestion,weight: Double,): Double {
        val lossKg = q.answers.firstOrNull { it.response?.numericValue != null }?.response?.numericValue
            ?: return 0.0
        val pct = weight * 100 / (lossKg + weight)
        val wl = 100 - pct
        return when {
            wl < 5.0 -> 0.0
            wl <= 10.0 -> 1.0
            else -> 2.0
        }
    }

    /**
     * Negated, so a higher raw value from ScoreCalculatorPA lowers the question score.
     */
    private fun scorePhysicalActivity(q: BilanQuestion, user: User): Double {
        val raw = ScoreCalculatorPA.computePhysicalActivityRawPAOnly(q, user)
        return -raw.toDouble()
    }

    private fun scoreC1(q: BilanQuestion?): Int = if (q != null) selectedScore(q) else 0

    /**
     * Bands latency minutes from the first answered RANGE answer (0 if missing), adds the SINGLE
     * question's selected score, then maps 0 to 0, 1..2 to 1, 3..4 to 2 and more to 3. E.g. 45
     * minutes (2) plus a choice worth 2 give 2.
     */
    private fun scoreC2(questions: List<BilanQuestion>): Int {
        if (questions.isEmpty()) return 0
        val latencyAns = questions.findAnswerByType(BilanAnswerType.RANGE)
        val minutes = latencyAns?.response?.numericValue?.toInt() ?: 0
        val s1 = when {
            minutes < 16 -> 0
            minutes in 16..30 -> 1
            minutes in 31..60 -> 2
            else -> 3
        }
        val question5AScore = questions.find { it.type == BilanQuestionType.SINGLE }
        val s5A = if (question5AScore != null) selectedScore(question5AScore) else 0
        val total = s1 + s5A
        return if (total > 0) {
            when {
                total <= 2 -> 1
                total <= 4 -> 2
                else -> 3
            }
        } else 0
    }

    /**
     * Inclusive ranges are tested in order, so exactly 7 and exactly 6 both score 1 and under 5
     * scores 3; no RANGE answer or value scores 0.
     */
    private fun scoreC3(q: BilanQuestion?): Int {
        if (q == null) return 0
        val a = firstRange(q) ?: return 0
        val mpgS = a.response?.numericValue ?: return 0

        return when {
            mpgS > 7 -> 0
            mpgS in 6f..7f -> 1
            mpgS in 5f..6f -> 2
            else -> 3
        }
    }

    /**
     * Uses the first two answers across TIMER questions as bedtime and wake time in H:mm text;
     * fewer than two, or an unparsable hour, score 0.
     */
    private fun scoreC4(questions: List<BilanQuestion>): Int {
        // Find timer answers: [CoucherHHmm, LeverHHmm]
        val timers = questions.filter { it.type == BilanQuestionType.TIMER }
        val timerAnswers = timers.flatMap { it.answers }
        if (timerAnswers.size < 2) return 0
        val bedStart = timerAnswers[0].response?.textValue
        val wake = timerAnswers[1].response?.textValue

        fun parseHmmToMinutes(hm: String?): Int? {
            if (hm.isNullOrBlank()) return null
            val parts = hm.split(":")
            val h = parts.getOrNull(0)?.toIntOrNull() ?: return null
            val m = parts.getOrNull(1)?.toIntOrNull() ?: 0
            // Hours wrap modulo 24 and minutes clamp to 0..59; 7 alone reads as 07:00.
            return (h % 24) * 60 + m.coerceIn(0, 59)
        }

        val bedStartMin = parseHmmToMinutes(bedStart) ?: return 0
        val wakeMin = parseHmmToMinutes(wake)  ?: return 0
        var inBed = wakeMin - bedStartMin
        // Crossing midnight: 23:00 (1380) to 07:00 (420) gives -960 + 1440 = 480; equal times
        // count as 24 hours.
        if (inBed <= 0) inBed += 24 * 60
        val rangeAnswer = questions
            .flatMap { it.answers }
            .firstOrNull { it.type == BilanAnswerType.RANGE }
        val latency = ((rangeAnswer?.response?.numericValue)?.toInt() ?: 0).coerceAtLeast(0)
        val asleep = (inBed - latency).coerceAtLeast(0)
        // 480 minutes in bed with 30 minutes latency give 93.75 percent and score 0; exactly 85 or
        // 75 score 1, as the ranges are tested in order.
        val efficiency = if (inBed > 0) (asleep.toFloat() / inBed.toFloat()) * 100f else 0f

        return when {
            efficiency > 85 -> 0
            efficiency in 75f..85f -> 1
            efficiency in 65f..75f -> 2
            else -> 3
        }
    }

    /**
     * Unanswered questions add 0; the total maps 0 to 0, up to 9 to 1, up to 18 to 2 and above to
     * 3.
     */
    private fun scoreC5(questions: List<BilanQuestion>): Int {
        val sum5B_I = questions.sumOf { selectedScore(it) }
        return if (sum5B_I == 0) 0 else when {
            sum5B_I <= 9 -> 1
            sum5B_I <= 18 -> 2
            else -> 3
        }
    }

    private fun scoreC6(q: BilanQuestion?): Int = if (q != null) selectedScore(q) else 0

    /**
     * 0 maps to 0, 1..2 to 1, 3..4 to 2, 5 or more to 3.
     */
    private fun scoreC7(questions: List<BilanQuestion>): Int {
        val sum7 = questions.sumOf { selectedScore(it) }
        if (sum7 == 0) return 0
        return when {
            sum7 <= 2 -> 1
            sum7 in 3..4 -> 2
            else -> 3
        }
    }

    // ----------------- Helpers -----------------
    private fun findAnswerByCategory(questions: List<BilanQuestion>, category: String): BilanAnswer? {
        // Case-insensitive categoryKey match; answers without a key never match.
        return questions.flatMap { it.answers }.firstOrNull { it.categoryKey?.equals(category, ignoreCase = true) == true }
    }

    private fun findByScoreType(questions: List<BilanQuestion>, scoreType: BilanScoreType): List<BilanQuestion> {
        return questions.filter { it.scoreType == scoreType }
    }

    private fun findByProtocol(questions: List<BilanQuestion>, protocolType: BilanQuestionProtocolType): List<BilanQuestion> {
        return questions.filter { it.protocol == protocolType }
    }

    /**
     * Same lookup as selectedScoreOrNull but 0 when unanswered, so sums skip such questions.
     */
    private fun selectedScore(question: BilanQuestion): Int = question.answers
        .firstOrNull { it.response != null }?.scoreValue?.toInt() ?: 0

    private fun firstRange(question: BilanQuestion): BilanAnswer? = question.answers.firstOrNull { it.type == BilanAnswerType.RANGE }

    private fun answerByKey(question: BilanQuestion, key: String): BilanAnswer? = question.answers.firstOrNull { (it.categoryKey ?: "").equals(key, ignoreCase = true) }
}
