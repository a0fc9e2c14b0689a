/*
 * A one-argument function that ignores its argument and always returns null.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo

object FilterContentTypeNone : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
