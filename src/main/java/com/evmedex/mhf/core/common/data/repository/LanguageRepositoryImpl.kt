/*
 * Exposes the current language held by LanguageDatasource as a StateFlow and forwards language
 * updates to it, adding no logic or state of its own.
 */
package com.evmedex.mhf.core.common.data.repository

import com.evmedex.common.domain.repository.LanguageRepository
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class LanguageRepositoryImpl @Inject constructor(
    private val datasource: LanguageDatasource
) : LanguageRepository {

    override val currentLanguage: StateFlow<String>
        get() = datasource.currentLanguage
    override suspend fun updateLanguage(languageCode: String) = datasource.updateLanguage(languageCode)

}
