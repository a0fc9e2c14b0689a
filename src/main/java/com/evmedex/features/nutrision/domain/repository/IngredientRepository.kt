/*
 * Declares ingredient access: categories come as a Flow of strings, and the ingredient list comes
 * from one suspending call.
 */
package com.evmedex.features.nutrision.domain.repository

import com.evmedex.features.nutrision.domain.models.Ingredient
import kotlinx.coroutines.flow.Flow

interface IngredientRepository {

    fun getIngredientCategories(): Flow<List<String>>

    suspend fun getIngredients(): List<Ingredient>
}
