/*
 * Maps a list index to key(items[index]); an index outside the list throws.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo

class FilterItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = key(items[p1])
}
