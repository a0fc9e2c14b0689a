/*
 * Turns one SurveyHistory into a SurveyResult of per-category percentages and interpretation
 * messages. It takes the first emission of the bilan category tree, drops secondary categories and
 * the nutrition category that does not match the user's age, then maps each remaining category to
 * a percentage and a message. Each percentage inverts a raw score against a fixed maximum, so a
 * lower score gives a higher percentage. Messages come from the first of the category's
 * interpretations whose range contains the score.
 */
package com.evmedex.mhf.features.assessments.domain.usecases

import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.models.SurveyResult
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

class GetSurveyResultUseCase @Inject constructor(
    private val getCategoriesV2UseCase: GetCategoriesV2UseCase,
    private val getUserUseCase: GetUserUseCase
) {

    suspend operator fun invoke(surveyHistory: SurveyHistory): SurveyResult {
      // mapLatest followed by first means only the first category list is used; the user is read
      // inside it, once for that emission.
      return  getCategoriesV2UseCase().mapLatest { allCategories ->
            val user = getUserUseCase()

            // Only one nutrition category survives: with age 17, NUTRITION_MINEUR is kept and
            // NUTRITION_ADULTE dropped. Names are compared uppercased, so case does not matter.
            val filteredCategories = allCategories
                .filterNot { it.bilanCategory.name.contains("SECONDAIRE", ignoreCase = true) }
                .filter { surveyCategory ->
                    when (surveyCategory.bilanCategory.name.uppercase()) {
                        "NUTRITION_ADULTE" -> user.age >= 18
                        "NUTRITION_MINEUR" -> user.age < 18
                        else -> true
                    }
                }

            // Map categories → percentage
            val categoryToPercentageMap = filteredCategories.associateWith { surveyCategory ->
                when (surveyCategory.bilanCategory.name.uppercase()) {
                    "STRESS" -> calculateStressPercentage(surveyHistory.stressScore)
                    "SOMMEIL" -> calculateSleepPercentage(surveyHistory.sleepScore)
                    "NUTRITION_ADULTE" -> calculateNutritionPercentage(surveyHistory.nutritionScore,user.age)
                    "NUTRITION_MINEUR" -> calculateNutritionPercentage(surveyHistory.nutritionScore,user.age)
                    "ACTIVITE_PHYSIQUE" -> calculatePhysicalActivityPercentage(surveyHistory.physicalActivityScore)
                    else -> 0
                }
            }

            // Map categories → score label / description
            val categoryToDescriptionMap = filteredCategories.associateWith { surveyCategory ->
                when (surveyCategory.bilanCategory.name.uppercase()) {
                    "STRESS" -> getScoreDescription(surveyCategory, surveyHistory.stressScore)
                    "SOMMEIL" -> getScoreDescription(surveyCategory, surveyHistory.sleepScore)
                    "NUTRITION_ADULTE" -> getScoreDescription(surveyCategory, surveyHistory.nutritionScore)
                    "NUTRITION_MINEUR" -> getScoreDescription(surveyCategory, surveyHistory.nutritionScore)
                    "ACTIVITE_PHYSIQUE" -> getScoreDescription(surveyCategory, surveyHistory.physicalActivityScore)
                    else -> getScoreDescription(surveyCategory, 0)
                }
            }

            // Both maps are keyed by the same filtered categories, so every category has both a
            // percentage and a message.
            SurveyResult(
                categoriesScores = categoryToPercentageMap,
                categoriesDescriptions = categoryToDescriptionMap
            )
        }.first()
    }

    /**
     * Minors are scored out of 11 and everyone else out of 10. For example, a score of 4 gives (11
     * - 4) / 11 * 100 = 63.6, truncated to 63 for age 16, and (10 - 4) / 10 * 100 = 60 for age 30.
     */
    private fun calculateNutritionPercentage(scoreNutrition: Int, userAge: Int?): Int {
        return if (userAge != null && userAge < 18) {
            val scoreInverse = 11 - scoreNutrition
            (scoreInverse / 11.0 * 100).toInt()
        } else {
            val scoreInverse = 10 - scoreNutrition
            (scoreInverse / 10.0 * 100).toInt()
        }
    }


    /**
     * Inverted against a maximum of 8: a score of 2 gives (8 - 2) / 8 * 100 = 75.
     */
    private fun calculatePhysicalActivityPercentage(scoreAP: Int): Int {
        val scoreInverse = 8 - scoreAP
        return (scoreInverse / 8.0 * 100).toInt()
    }

    /**
     * Inverted against a maximum of 16: a score of 4 gives (16 - 4) / 16 * 100 = 75.
     */
    private fun calculateSleepPercentage(scoreSOM: Int): Int {
        val scoreInverse = 16 - scoreSOM
        return (scoreInverse / 16.0 * 100).toInt()
    }

    /**
     * Uses the same maximum of 16 as sleep: a score of 10 gives (16 - 10) / 16 * 100 = 37.5,
     * truncated to 37.
     */
    private fun calculateStressPercentage(scoreSTR: Int): Int {
        val scoreInverse = 16 - scoreSTR
        return (scoreInverse / 16.0 * 100).toInt()
    }

    /**
     * Returns an empty string when the category has no interpretations. Otherwise it returns the
     * message of the first interpretation whose inclusive range holds the score, so a score of 5
     * matches a range from 5 to 8.
     */
    fun getScoreDescription(surveyCategory: BilanCategory, score: Int): String {
       return when{
            surveyCategory.interpretations.isEmpty() -> {
                ""
            }
            else -> {
                 // first throws NoSuchElementException when interpretations exist but none of
                 // their ranges contains the score.
                 surveyCategory.interpretations.first {
                    (it.minValue <= score && score <= it.maxValue)
                }.message
            }
        }
    }
}
