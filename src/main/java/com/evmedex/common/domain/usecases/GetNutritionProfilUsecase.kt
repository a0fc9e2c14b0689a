/*
 * Sorts the user into a NutritionProfil using age, BMI and the scores of the latest
 * NUTRITION_SECONDAIRE survey. Under 65, any positive SCOFF score gives DYS. Otherwise the MUST
 * score, or the PYMS score under 18, is read together with BMI. From 65, the SARC-F score, split
 * at 4, is read together with MUST. If there is no survey, the result is UNKNOWN.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.models.NutritionProfil
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.repository.SurveyHistoryRepository
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import javax.inject.Inject

class GetNutritionProfilUsecase @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val calculateBMIUseCase: GetUserBmiUsecase,
    private val surveyHistoryRepository: SurveyHistoryRepository
) {

    suspend operator fun invoke(): NutritionProfil {
        val user: User? = getUserUseCase()
        val bmi: Double = calculateBMIUseCase()
        val surveyHistory = surveyHistoryRepository.getLastSecondarySurveyByCategory(BilanCategoryKind.NUTRITION_SECONDAIRE)

        // A missing user or age counts as 0, so it takes the under-18 PYMS path.
        val age: Int = user?.age ?: 0

        surveyHistory?.let {
            val scoffScore = it.scoffScore ?: 0
            // This is a var because the under-18 path replaces it with the PYMS score before the
            // when below.
            var mustScore = it.mustScore ?: 0
            val pymsScore = it.pymsScore ?: 0
            val sarcfScore = it.sarcfScore ?: 0

            return if (age < 65) {
                if (scoffScore > 0) {
                    NutritionProfil.DYS
                } else {
                    // Determine which score to use
                    mustScore = if (age < 18) pymsScore else mustScore

                    when {
                        // If BMI is NaN (weight and height both 0), neither BMI test holds, so a
                        // score of 0 falls to UNKNOWN.
                        mustScore == 0 && bmi < 25 -> NutritionProfil.SAINE
                        mustScore == 0 && bmi >= 25 -> NutritionProfil.HYPO
                        // A score of 1 gives SAINE at any BMI. Only a negative score reaches else.
                        mustScore == 1 -> NutritionProfil.SAINE
                        mustScore > 1 -> NutritionProfil.FORTIF
                        else -> NutritionProfil.UNKNOWN
                    }
                }
            } else {
                when {
                    // From 65, BMI and PYMS are not used. For example, SARC-F 4 with MUST 0 gives
                    // SARCO.
                    sarcfScore < 4 && mustScore == 0 -> NutritionProfil.SAINE
                    sarcfScore < 4 && mustScore > 0 -> NutritionProfil.FORTIF
                    sarcfScore >= 4 && mustScore == 0 -> NutritionProfil.SARCO
                    sarcfScore >= 4 && mustScore > 0 -> NutritionProfil.FORTIF
                    else -> NutritionProfil.UNKNOWN
                }
            }
        }
        return NutritionProfil.UNKNOWN
    }
}
