package com.evmedex.mhf.utils

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * Reads the app's language the way LanguageDatasourceImpl sets it: the primary subtag of the
 * per-app locale, else the default locale's language.
 */
class LanguageChangeHelper {
    fun getLanguageCode(context: Context): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getSystemService(LocaleManager::class.java)
                ?.applicationLocales?.get(0)?.toLanguageTag()?.split("-")?.first()
                ?: Locale.getDefault().language
        } else {
            AppCompatDelegate.getApplicationLocales()[0]?.toLanguageTag()?.split("-")?.first()
                ?: Locale.getDefault().language
        }
}
