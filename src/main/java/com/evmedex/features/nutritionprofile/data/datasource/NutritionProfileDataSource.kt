/*
 * Declares read access to nutrition profiles: suspend calls return profile entities once, while a
 * profile's days with their components arrive as a Flow.
 */
package com.evmedex.features.nutritionprofile.data.datasource

import com.evmedex.mhf.core.common.data.local.entities.NutritionDayWithComponents
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileEntity
import kotlinx.coroutines.flow.Flow

interface NutritionProfileDataSource {
    suspend fun getProfiles(): List<NutritionProfileEntity>
    suspend fun getProfile(id: String): NutritionProfileEntity
    fun loadAllDaysByProfileId(id: String) : Flow<List<NutritionDayWithComponents>>
}
