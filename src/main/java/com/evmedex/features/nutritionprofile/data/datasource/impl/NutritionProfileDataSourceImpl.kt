/*
 * Delegates each profile read to NutritionProfileDao, passing its results and Flow through
 * unchanged, except that the single-profile lookup loads every profile and picks one in memory.
 */
package com.evmedex.features.nutritionprofile.data.datasource.impl

import com.evmedex.features.nutritionprofile.data.datasource.NutritionProfileDataSource
import com.evmedex.mhf.core.common.data.local.dao.NutritionProfileDao
import com.evmedex.mhf.core.common.data.local.entities.NutritionDayWithComponents
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileEntity
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class NutritionProfileDataSourceImpl @Inject constructor(
    private val dao: NutritionProfileDao
): NutritionProfileDataSource {
    override suspend fun getProfiles(): List<NutritionProfileEntity> {
        return dao.getAllProfiles()
    }

    override suspend fun getProfile(id: String): NutritionProfileEntity {
        // first throws NoSuchElementException when no profile has this id, so callers must pass an
        // id that exists; with duplicate ids the earliest in the DAO's list wins.
        return dao.getAllProfiles().first { it.id == id }
    }

    override fun loadAllDaysByProfileId(id: String): Flow<List<NutritionDayWithComponents>> {
        return dao.getDaysForProfile(id)
    }

}
