/*
 * Turns one entry into key, then ": ", then value, e.g. "k: v".
 */
package com.evmedex.features.bilan.data.repository

object SubmitHeadersEntryFormatter3 : (Map.Entry<String, String>) -> CharSequence {
    override fun invoke(it: Map.Entry<String, String>): CharSequence = "${it.key}: ${it.value}"
}
