/*
 * Passes through the repository's Flow of ingredient category names. The call itself does not
 * suspend, but collecting the Flow needs a coroutine.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.repository.IngredientRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetIngredientCategoryUseCase @Inject constructor(
    private val ingredientRepository: IngredientRepository
) {

    operator fun invoke(): Flow<List<String>> {
        return ingredientRepository.getIngredientCategories()
    }
}
