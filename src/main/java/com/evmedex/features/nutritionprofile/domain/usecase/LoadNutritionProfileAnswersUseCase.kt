/*
 * Turns each emission of the answer history into a pair of maps: slider question id to its number,
 * and choice question id to the chosen option looked up in the given days. allDays is captured
 * once and reused for every emission.
 */
package com.evmedex.features.nutritionprofile.domain.usecase

import com.evmedex.features.nutritionprofile.domain.models.DayComponent
import com.evmedex.features.nutritionprofile.domain.models.NutritionAnswer
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileDay
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadNutritionProfileAnswersUseCase @Inject constructor(
    private val historyRepo: NutritionProfileHistoryRepository,
) {
    operator fun invoke(
        allDays: List<NutritionProfileDay>,
    ): Flow<Pair<Map<String, Int>, Map<String, NutritionAnswer>>> {
        // A missing answerRange becomes 0, and when a slider id repeats, associate keeps the last
        // row.
        return historyRepo.getAnswerHistory().map { history ->
            val sliders = history
                .filter { it.questionType == "slider" && it.questionSliderId != null }
                .associate { it.questionSliderId!! to (it.answerRange ?: 0) }

            // When one choice id appears on several days, its options are merged into a single
            // list.
            val allChoiceComponents: Map<String, List<NutritionAnswer>> = allDays
                .flatMap { day -> day.components.filterIsInstance<DayComponent.Choice>().map { it.id to it.options } }
                .groupBy({ it.first }, { it.second })
                .mapValues { it.value.flatten() }

            val choices = history
                .filter { it.questionType == "choice" && it.questionChoiceId != null }
                .mapNotNull { ans ->
                    val qId = ans.questionChoiceId ?: return@mapNotNull null
                    val options = allChoiceComponents[qId] ?: return@mapNotNull null
                    // Rows whose question or answer id matches no known option are dropped. toMap
                    // then keeps only the last answer per question, so several selections for one
                    // question collapse to one.
                    val answer = options.find { it.id == ans.questionChoiceAnswerId } ?: return@mapNotNull null
                    qId to answer
                }
                .toMap()

            sliders to choices
        }
    }
}
