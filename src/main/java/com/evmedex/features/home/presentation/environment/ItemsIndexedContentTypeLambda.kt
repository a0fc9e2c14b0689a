package com.evmedex.features.home.presentation.environment

import kotlin.jvm.internal.Lambda

class ItemsIndexedContentTypeLambda<T>(
    val items: List<T>) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read but no content type is given
        items[index]
        // Every index yields the same null type, so items are never told apart by type.
        return null
    }
}
