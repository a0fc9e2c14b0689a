/*
 * Joins entries via SubmitHeadersEntryFormatter2 with ", "; for example, {a=1, b=2} gives "a: 1,
 * b: 2".
 */
package com.evmedex.features.bilan.data.repository

object SubmitHeadersFormatter2 : (Map<String, String>) -> CharSequence {
    override fun invoke(map: Map<String, String>): CharSequence =
        map.entries.joinToString(", ", transform = SubmitHeadersEntryFormatter2)
}
