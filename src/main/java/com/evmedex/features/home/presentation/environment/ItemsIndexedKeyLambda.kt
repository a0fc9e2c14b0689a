/*
 * Builds a grid row key from an index and the item at that index. An index out of range throws.
 */
package com.evmedex.features.home.presentation.environment

import kotlin.jvm.internal.Lambda

class ItemsIndexedKeyLambda<T>(
    val key: (Int, T) -> Any?,
    val items: List<T>) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
