/*
 * Formats one map entry as key, colon, space, value, e.g. "a: 1".
 */
package com.evmedex.features.bilan.data.repository

object SubmitHeadersEntryFormatter1 : (Map.Entry<String, String>) -> CharSequence {
    override fun invoke(it: Map.Entry<String, String>): CharSequence = "${it.key}: ${it.value}"
}
