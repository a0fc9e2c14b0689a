/*
 * Joins the map's entries in iteration order, each formatted by SubmitHeadersEntryFormatter1, with
 * ", " between.
 */
package com.evmedex.features.bilan.data.repository

object SubmitHeadersFormatter1 : (Map<String, String>) -> CharSequence {
    override fun invoke(map: Map<String, String>): CharSequence =
        map.entries.joinToString(", ", transform = SubmitHeadersEntryFormatter1)
}
