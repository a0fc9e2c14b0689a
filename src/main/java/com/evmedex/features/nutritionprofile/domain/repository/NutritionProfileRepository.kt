/*
 * Read side for nutrition profiles: one-shot suspend lookups for all profiles or one by id, and a
 * Flow of one profile's days.
 */
package com.evmedex.features.nutritionprofile.domain.repository

import com.evmedex.features.nutritionprofile.domain.models.NutritionProfile
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileDay
import kotlinx.coroutines.flow.Flow

interface NutritionProfileRepository {
    suspend fun getProfiles(): List<NutritionProfile>
    suspend fun getProfile(profileId: String): NutritionProfile?

    fun loadAllDaysByProfileId(profileId: String): Flow<List<NutritionProfileDay>>

}
