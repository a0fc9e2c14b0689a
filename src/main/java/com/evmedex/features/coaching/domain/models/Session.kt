/*
 * Holds a session's slide groups; progress defaults to zero seconds and indicationId to null.
 */
package com.evmedex.features.coaching.domain.models

data class Session(
    val id: Int,
    val title: String,
    val progressSeconds: Int = 0,
    val groups: List<SlideGroup>,
    val indicationId: Int? = null
)
