package com.evmedex.mhf.core.common.data.remote

// Formats one map entry as "key: value".
object MapEntryFormatter : (Map.Entry<String, String>) -> CharSequence {
    /**
     * For example, the entry ("a", "1") yields "a: 1".
     */
    override fun invoke(entry: Map.Entry<String, String>): CharSequence =
        "${entry.key}: ${entry.value}"
}
