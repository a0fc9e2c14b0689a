/*
 * Fetches e-learning items for a given axe and optional profile. It sends the datasource both enum
 * names and a numeric id derived from the current app language, then converts each returned item
 * to the domain model.
 */
package com.evmedex.features.home.data.repository

import com.evmedex.common.domain.models.ELearning
import com.evmedex.common.domain.models.ELearningAxe
import com.evmedex.common.domain.models.ElearningProfile
import com.evmedex.features.home.data.datasource.ELearningDatasource
import com.evmedex.features.home.data.mapper.toDomain
import com.evmedex.features.home.domain.repository.ElearningRepository
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import javax.inject.Inject

class ElearningRepositoryImpl @Inject constructor(
    private val languageDatasource: LanguageDatasource,
    private val elearningDatasource: ELearningDatasource
) : ElearningRepository {

    override suspend fun getElearningByAxe(
        axe: ELearningAxe,
        elearningProfile: ElearningProfile?
    ): List<ELearning> {
        val axeString = axe.name
        // A missing profile is sent as an empty string rather than left out.
        val profileString = elearningProfile?.name ?: ""
        val currentLanguage = languageDatasource.currentLanguage.value
        // Language id expected by the datasource: French 3, Italian 4, anything else 1
        val languageCode = when (currentLanguage) {
            "fr" -> 3
            "it" -> 4
            else -> 1
        }

        // Each item is mapped with the language string (for example "fr"), not with the numeric id
        // sent to the datasource.
        return elearningDatasource.getElearningByAxe(axeString, profileString, languageCode)
            .map { it.toDomain(languageDatasource.currentLanguage.value) }
    }
}
