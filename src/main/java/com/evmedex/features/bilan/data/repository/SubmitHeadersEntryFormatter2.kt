/*
 * Renders a single entry as "key: value", with key and value unchanged.
 */
package com.evmedex.features.bilan.data.repository

object SubmitHeadersEntryFormatter2 : (Map.Entry<String, String>) -> CharSequence {
    override fun invoke(it: Map.Entry<String, String>): CharSequence = "${it.key}: ${it.value}"
}
