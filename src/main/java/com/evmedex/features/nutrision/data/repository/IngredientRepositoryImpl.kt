/*
 * Supplies ingredients and ingredient category names, both shaped by the language currently held
 * in LanguageDatasource. Ingredients are fetched once per call and mapped with that language code.
 * Categories come back as a Flow from the data source, which is asked for a numeric language id.
 */
package com.evmedex.features.nutrision.data.repository

import com.evmedex.features.nutrision.data.datasource.IngredientDataSource
import com.evmedex.features.nutrision.data.mapper.toDomain
import com.evmedex.features.nutrision.domain.models.Ingredient
import com.evmedex.features.nutrision.domain.repository.IngredientRepository
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IngredientRepositoryImpl @Inject constructor(
    private val languageDatasource: LanguageDatasource,
    private val ingredientDataSource: IngredientDataSource
) : IngredientRepository {
    override suspend fun getIngredients(): List<Ingredient> {
        return ingredientDataSource.getIngredients().map {
            // The language is read at call time for each item, so picking up a later language
            // change needs a new call.
            it.toDomain(languageDatasource.currentLanguage.value)
        }
    }

    /**
     * The id is chosen once, when this method runs. For example, "fr" gives 3 and "de" falls to 1.
     * The id passed to the data source stays fixed for the life of the returned Flow.
     */
    override fun getIngredientCategories(): Flow<List<String>> {
        // Category language id: 1 for English and unknown languages
        return ingredientDataSource.getIngredientCategory(
            when (languageDatasource.currentLanguage.value) {
                "fr" -> 3
                "it" -> 4
                else -> 1
            }
        )
    }
}
