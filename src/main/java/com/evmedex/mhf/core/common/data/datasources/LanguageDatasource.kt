package com.evmedex.mhf.core.common.data.datasources

import kotlinx.coroutines.flow.StateFlow

/**
 * Datasource que gestiona el idioma actual del usuario.
 */
interface LanguageDatasource {
    /**
     * Flow que emite el código de idioma actual.
     */
    val currentLanguage: StateFlow<String>

    /**
     * Actualiza el idioma actual
     */
    suspend fun updateLanguage(languageCode: String)
}
