/*
 * Picks an e-learning profile for the current user and loads the items of the requested axe with
 * it. The nutrition profile and the user are both fetched before any branching. Pregnancy
 * overrides the nutrition profile, so a pregnant user with HYPO still gets ENCEINTE.
 */
package com.evmedex.features.home.domain.usecase

import com.evmedex.common.domain.models.ELearning
import com.evmedex.common.domain.models.ELearningAxe
import com.evmedex.common.domain.models.ElearningProfile
import com.evmedex.common.domain.models.NutritionProfil
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.features.home.domain.repository.ElearningRepository
import javax.inject.Inject

class GetELearningsByAxeUseCase @Inject constructor(
    private val getNutritionProfilUseCase: GetNutritionProfilUsecase,
    private val elearningRepository: ElearningRepository,
    val getUserUseCase: GetUserUseCase
) {
    suspend operator fun invoke(axe: ELearningAxe): List<ELearning> {
        val nutritionProfil = getNutritionProfilUseCase()
        val user = getUserUseCase()

        // Pregnancy takes precedence over the nutrition profile
        val elearningProfil = if (user.isPregnant) {
            ElearningProfile.ENCEINTE
        } else {
            // Each listed nutrition profile maps to the e-learning profile of the same name, and
            // any other value yields null.
            when (nutritionProfil) {
                NutritionProfil.SAINE -> ElearningProfile.SAINE
                NutritionProfil.HYPO -> ElearningProfile.HYPO
                NutritionProfil.DYS -> ElearningProfile.DYS
                NutritionProfil.FORTIF -> ElearningProfile.FORTIF
                else -> null
            }
        }
        
        // A null profile is forwarded as it is, and the repository decides how it is used.
        return elearningRepository.getElearningByAxe(axe, elearningProfil)
    }
}
