/*
 * Implements the ingredient source as a thin wrapper over IngredientDao, forwarding each call with
 * no mapping, caching or error handling.
 */
package com.evmedex.features.nutrision.data.datasource.impl

import com.evmedex.features.nutrision.data.datasource.IngredientDataSource
import com.evmedex.mhf.core.common.data.local.dao.IngredientDao
import com.evmedex.mhf.core.common.data.local.entities.IngredientEntityWithTranslatedMessages
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IngredientDataSourceImpl @Inject constructor(
    private val ingredientDao: IngredientDao,
) : IngredientDataSource {
    /**
     * Not suspend because it only returns the DAO's Flow; languageCode is forwarded unchanged and
     * collectors receive the category lists.
     */
    override fun getIngredientCategory(languageCode: Int): Flow<List<String>> {
        return ingredientDao.getCategories(languageCode = languageCode)
    }

    override suspend fun getIngredients(): List<IngredientEntityWithTranslatedMessages> {
        return ingredientDao.getAllIngredients()
    }
}
