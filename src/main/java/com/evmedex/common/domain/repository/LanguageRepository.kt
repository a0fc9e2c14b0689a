/*
 * Exposes the current language code as a StateFlow plus a suspending update by code.
 */
package com.evmedex.common.domain.repository

import kotlinx.coroutines.flow.StateFlow

interface LanguageRepository {
    val currentLanguage: StateFlow<String>
    suspend fun updateLanguage(languageCode: String)
}
