/*
 * Fetches the ingredient list from the repository in one suspending call. It returns a single list
 * rather than a stream of updates.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.models.Ingredient
import com.evmedex.features.nutrision.domain.repository.IngredientRepository
import javax.inject.Inject

class GetIngredientsUseCase @Inject constructor(
    private val ingredientRepository: IngredientRepository
) {

    suspend operator fun invoke(): List<Ingredient> {
        return ingredientRepository.getIngredients()
    }
}
