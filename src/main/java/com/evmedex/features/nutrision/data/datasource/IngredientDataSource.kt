/*
 * Exposes ingredient categories for a language code as a Flow, and all ingredients with
 * translations as a one-shot list.
 */
package com.evmedex.features.nutrision.data.datasource

import com.evmedex.mhf.core.common.data.local.entities.IngredientEntityWithTranslatedMessages
import kotlinx.coroutines.flow.Flow

interface IngredientDataSource {
    fun getIngredientCategory(languageCode: Int): Flow<List<String>>
    suspend fun getIngredients(): List<IngredientEntityWithTranslatedMessages>
}
