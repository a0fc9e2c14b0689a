/*
 * Builds domain nutrition profiles from the data source, localized to the current language, then
 * fills each profile's days with a one-time snapshot from the same day stream that
 * loadAllDaysByProfileId exposes.
 */
package com.evmedex.features.nutritionprofile.data.repository

import com.evmedex.features.nutritionprofile.data.datasource.NutritionProfileDataSource
import com.evmedex.features.nutritionprofile.data.mapper.asDomain
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileRepository
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class NutritionProfileRepositoryImpl @Inject constructor(
    private val nutritionProfileDataSource: NutritionProfileDataSource,
    private val languageDatasource: LanguageDatasource
) : NutritionProfileRepository {
    override suspend fun getProfiles() =
        nutritionProfileDataSource.getProfiles().map {
            // Days start empty here and are replaced in the next step by the first list the day
            // stream emits.
            it.asDomain(
                daysWith = emptyList(),
                languageCode = languageDatasource.currentLanguage.value
            )
        }.map { profile ->
            profile.copy(
                days = loadAllDaysByProfileId(profile.id).first()
            )
        }

    /**
     * Same two-step build for one id; first() suspends until the day stream emits once, so later
     * day changes never reach the returned profile.
     */
    override suspend fun getProfile(profileId: String) =
        nutritionProfileDataSource.getProfile(profileId).asDomain(
            daysWith = emptyList(),
            languageCode = languageDatasource.currentLanguage.value
        ).let { profile ->
            profile.copy(
                days = loadAllDaysByProfileId(profile.id).first()
            )
        }

    override fun loadAllDaysByProfileId(profileId: String) =
        nutritionProfileDataSource.loadAllDaysByProfileId(profileId).map { days ->
            days.map {
                // The language is read on every emission, so a language change shows up in the
                // next emitted list.
                it.asDomain(languageCode = languageDatasource.currentLanguage.value)
            }
        }
}
