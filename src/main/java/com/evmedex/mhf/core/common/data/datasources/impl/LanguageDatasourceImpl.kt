/*
 * Keeps the app's language code in a StateFlow. It seeds the flow from the per-app locale and
 * writes changes back to the platform. On API 33 and above it uses the system LocaleManager, and
 * below that it uses AppCompatDelegate, so both reading and writing take the same path on a given
 * device.
 */
package com.evmedex.mhf.core.common.data.datasources.impl

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LanguageDatasourceImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : LanguageDatasource {
    /**
     * Computed once when the singleton is built; later locale changes made outside
     * `updateLanguage` are not reflected here.
     */
    private val _currentLanguage = MutableStateFlow(getSystemLanguage())
    override val currentLanguage: StateFlow<String> = _currentLanguage

    override suspend fun updateLanguage(languageCode: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The whole `languageCode` is passed as a BCP 47 tag list, so it may carry a region.
            context.getSystemService(LocaleManager::class.java)
                .applicationLocales = LocaleList.forLanguageTags(languageCode)
        } else {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(languageCode)
            )
        }

        // Stores the code exactly as given. Passing "pt-BR" stores "pt-BR", whereas the startup
        // value would have been trimmed to "pt".
        if (_currentLanguage.value != languageCode) {
            _currentLanguage.value = languageCode
        }
    }

    /**
     * Takes the first app locale and keeps the part before the first "-", so "es-MX" becomes "es".
     * With no app locale set, index 0 yields null and the default Locale's language is used
     * instead.
     */
    private fun getSystemLanguage(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.getSystemService(LocaleManager::class.java)
            .applicationLocales[0]?.toLanguageTag()?.split("-")?.first()
            ?: Locale.getDefault().language
    } else {
        AppCompatDelegate.getApplicationLocales()[0]?.toLanguageTag()?.split("-")?.first()
            ?: Locale.getDefault().language
    }
}
