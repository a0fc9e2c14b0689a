package com.evmedex.mhf.core.common.data.utils

import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

fun List<TranslationEntity>.getTranslation(languageCode: String, default: String): String {
    // Unmapped codes give a null id, which matches only entities whose language is null.
    val languageMap = mapOf("en" to 1, "fr" to 3, "it" to 4)

    val langId = languageMap[languageCode]
    val entity = firstOrNull { it?.language == langId }

    // Turns a literal backslash-n after ':' or '!' into a line break, e.g. "Note: \\nTake" becomes
    // "Note:\nTake".
    return entity?.translatedText?.replace(": \\n", ":\n")?.replace(":\\n", ":\n")?.replace("!\\n", "!\n")
        ?: default
}
