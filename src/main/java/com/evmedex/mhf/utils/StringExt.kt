package com.evmedex.mhf.utils

import java.text.Normalizer

/**
 * Search match that ignores case and accents, so "eleve" finds "Élévation".
 */
fun String.contains(query: String): Boolean =
    normalizeForSearch().indexOf(query.normalizeForSearch()) >= 0

private fun String.normalizeForSearch(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "").lowercase()
