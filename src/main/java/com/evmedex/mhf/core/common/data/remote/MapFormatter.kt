package com.evmedex.mhf.core.common.data.remote

// Joins all entries of a map as "key: value" pairs separated by ", ".
object MapFormatter : (Map<String, String>) -> CharSequence {
    /**
     * For example, {a=1, b=2} yields "a: 1, b: 2", and an empty map yields "".
     */
    override fun invoke(map: Map<String, String>): CharSequence =
        map.entries.joinToString(", ", transform = MapEntryFormatter)
}
