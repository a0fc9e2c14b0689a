/*
 * Uses the same age, BMI and survey decision rules as GetNutritionProfilUsecase, but pairs each
 * profile with an Int. The Int is 1 only when SAINE comes from a MUST score of exactly 1, or a
 * PYMS score of 1 under 18. Every other outcome, including a missing survey, carries 0. So callers
 * can tell a borderline SAINE from a score-0 SAINE.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.models.NutritionProfil
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.repository.SurveyHistoryRepository
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import javax.inject.Inject

class GetNutritionProfilUsecaseWithMustScore @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val calculateBMIUseCase: GetUserBmiUsecase,
    private val surveyHistoryRepository: SurveyHistoryRepository
) {

    suspend operator fun invoke(): Pair<NutritionProfil,Int> {
        val user: User? = getUserUseCase()
        val bmi: Double = calculateBMIUseCase()
        val surveyHistory = surveyHistoryRepository.getLastSecondarySurveyByCategory(BilanCategoryKind.NUTRITION_SECONDAIRE)

        val age: Int = user?.age ?: 0

        surveyHistory?.let {
            val scoffScore = it.scoffScore ?: 0
            var mustScore = it.mustScore ?: 0
            val pymsScore = it.pymsScore ?: 0
            val sarcfScore = it.sarcfScore ?: 0

            return if (age < 65) {
                if (scoffScore > 0) {
                    NutritionProfil.DYS to 0
                } else {
                    // Determine which score to use
                    mustScore = if (age < 18) pymsScore else mustScore

                    when {
                        mustScore == 0 && bmi < 25 -> NutritionProfil.SAINE to 0
                        mustScore == 0 && bmi >= 25 -> NutritionProfil.HYPO to 0
                        // This branch is the only one whose second value is 1. For example, age
                        // 40, SCOFF 0, MUST 1 gives (SAINE, 1).
                        mustScore == 1 -> NutritionProfil.SAINE to 1
                        mustScore > 1 -> NutritionProfil.FORTIF to 0
                        else -> NutritionProfil.UNKNOWN to 0
                    }
                }
            } else {
                when {
                    sarcfScore < 4 && mustScore == 0 -> NutritionProfil.SAINE to 0
                    sarcfScore < 4 && mustScore > 0 -> NutritionProfil.FORTIF to 0
                    sarcfScore >= 4 && mustScore == 0 -> NutritionProfil.SARCO to 0
                    sarcfScore >= 4 && mustScore > 0 -> NutritionProfil.FORTIF to 0
                    else -> NutritionProfil.UNKNOWN to 0
                }
            }
        }
        // This is reached only when no nutrition secondary survey exists.
        return NutritionProfil.UNKNOWN to 0
    }
}
