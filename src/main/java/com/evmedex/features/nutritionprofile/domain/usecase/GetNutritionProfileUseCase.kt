/*
 * A suspend wrapper that fetches one profile by id from NutritionProfileRepository and returns its
 * nullable result with no mapping.
 */
package com.evmedex.features.nutritionprofile.domain.usecase

import com.evmedex.features.nutritionprofile.domain.models.NutritionProfile
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileRepository
import javax.inject.Inject

class GetNutritionProfileUseCase @Inject constructor(
    private val repository: NutritionProfileRepository
) {
    suspend operator fun invoke(profileId: String): NutritionProfile? {
        return repository.getProfile(profileId)
    }
}
