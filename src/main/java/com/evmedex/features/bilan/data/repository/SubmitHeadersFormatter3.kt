/*
 * Joins entries via SubmitHeadersEntryFormatter3, separated by ", "; an empty map yields an empty
 * string.
 */
package com.evmedex.features.bilan.data.repository

object SubmitHeadersFormatter3 : (Map<String, String>) -> CharSequence {
    override fun invoke(map: Map<String, String>): CharSequence =
        map.entries.joinToString(", ", transform = SubmitHeadersEntryFormatter3)
}
