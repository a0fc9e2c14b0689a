/*
 * Sums a score over the first three survey answers, taken in the map's iteration order. Some
 * combinations of answer orders replace the per-answer scores with 0 or 1.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.models.NutritionSurveyAnswer
import javax.inject.Inject

class CalculateNutritionHistorySurveyScoreUseCase @Inject constructor() {

    operator fun invoke(
        surveyAnswers: Map<Int, NutritionSurveyAnswer>
    ): Int {
        // Needs at least three entries, or indexing throws; the map keys are ignored.
        val answerList = surveyAnswers.values.toMutableList()

        val q1 = answerList[0]
        val q2 = answerList[1]
        val q3 = answerList[2]

        val pointsA = if (q1.order == 1) {
            val q2ConditionMet = q2.order == 1 || q2.order == 2
            val q3ConditionMet = q3.order == 1

            if (q2ConditionMet && q3ConditionMet) {
                0
            } else {
                1
            }
        } else {
            q1.score
        }

        // For example, q2 order 1 with q1 order 2 and q3 order 1 gives 0. Any other q1 or q3 with
        // q2 order 0 or 1 gives 1.
        val pointsB = when (q2.order) {
            0, 1 -> if (q1.order == 2 && q3.order == 1) 0 else 1
            else -> q2.score
        }

        val pointsC = q3.score

        val totalScore = pointsA + pointsB + pointsC

        return totalScore
    }
}
